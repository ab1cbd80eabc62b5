// Stand-in for AppCompat's ToolbarActionBar item-click relay (renamed).
package app.dispatch;

import androidx.appcompat.widget.g3_2;

public class ToolbarItemClickRelay implements g3_2 {
    public final Object actionBar;

    public ToolbarItemClickRelay(Object actionBar) {
        this.actionBar = actionBar;
    }
}
