// Stand-in for AppCompat's ToolbarWidgetWrapper (renamed): the decor toolbar of a ToolbarActionBar.
package app.dispatch;

import androidx.appcompat.widget.Toolbar;

public class ToolbarDecor {
    public final Toolbar toolbar;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
