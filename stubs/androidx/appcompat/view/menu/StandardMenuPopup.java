// Stand-in for AppCompat's StandardMenuPopup: a ListPopupWindow listing the menu's visible items.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import menu.MenuModel;

public class StandardMenuPopup {
    public final MenuModel menu;
    public final ListPopupWindow window;
    public boolean forceShowIcon;

    public StandardMenuPopup(Context context, MenuModel menu, int popupStyleAttr) {
        this.menu = menu;
        this.window = new ListPopupWindow(context, null, popupStyleAttr, 0);
    }

    /** Shows icons beside the items. */
    public void setForceShowIcon(boolean force) {
        forceShowIcon = force;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Lists titles only, with no icons, checks or submenu arrows even when forceShowIcon is set;
     * the library's popup shows them.
     */
    public void show(View anchor, int x, int y) {
        final List<MenuItem> items = new ArrayList<>(menu.getVisibleItems());
        List<CharSequence> titles = new ArrayList<>();
        for (MenuItem item : items) titles.add(item.getTitle());
        window.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, titles));
        window.setAnchorView(anchor);
        window.setHorizontalOffset(x);
        window.setVerticalOffset(y);
        window.setModal(true);
        window.setOnItemClickListener((parent, view, position, id) -> {
            window.dismiss();
            menu.performItemAction(items.get(position), 0);
        });
        window.show();
    }
}
