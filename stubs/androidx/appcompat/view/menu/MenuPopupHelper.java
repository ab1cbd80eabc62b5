// Stand-in for AppCompat's MenuPopupHelper: shows a menu's items in a list popup at an anchor view.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

import menu.MenuModel;

public class MenuPopupHelper {
    public final Context context;
    public final MenuModel menu;
    /** Anchor view. */
    public View anchorView;
    /** Force icons to show. */
    public boolean forceShowIcon;
    /** The popup. */
    public StandardMenuPopup popup;

    public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchor, MenuModel menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.popup = new StandardMenuPopup(context, menu, popupStyleAttr);
    }

    /** Shows the popup if it can; false when there is no anchor. */
    public boolean tryShow() {
        if (popup.isShowing()) return true;
        if (anchorView == null) return false;
        showPopup(0, 0, false, false);
        return true;
    }

    /** Shows the popup at the anchor, offset by x, y when asked. */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.setForceShowIcon(popup.forceShowIcon || forceShowIcon);
        popup.show(anchorView, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
