// Stand-in for AppCompat's ToolbarActionBar item-click relay (renamed).
package app.dispatch;

import androidx.appcompat.widget.Toolbar;

public class ToolbarItemClickRelay implements Toolbar.OnMenuItemClickListener {
    public final Object actionBar;

    public ToolbarItemClickRelay(Object actionBar) {
        this.actionBar = actionBar;
    }
}
