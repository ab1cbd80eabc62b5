// Stand-in for androidx.appcompat.app.ActionBar (renamed): wraps the framework action bar that a toolbar provides.
package core;

import android.app.ActionBar;

public class ActionBarWrapper {
    public final ActionBar actionBar;

    public ActionBarWrapper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the up arrow. */
    public void enableHomeButton() {
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
