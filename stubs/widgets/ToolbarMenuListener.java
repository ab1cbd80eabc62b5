// Stand-in for AppCompat's Toolbar menu-item relay (renamed): the ActionMenuView listener that hands items to its Toolbar.
package widgets;

import androidx.appcompat.widget.q_2;

public class ToolbarMenuListener implements q_2 {
    public final Object toolbar;

    public ToolbarMenuListener(Object toolbar) {
        this.toolbar = toolbar;
    }
}
