// Stand-in for AppCompat's Toolbar menu-item relay (renamed): the ActionMenuView listener that hands items to its Toolbar.
package widgets;

import androidx.appcompat.widget.ActionMenuView;

public class ToolbarMenuListener implements ActionMenuView.OnMenuItemClickListener {
    public final Object toolbar;

    public ToolbarMenuListener(Object toolbar) {
        this.toolbar = toolbar;
    }
}
