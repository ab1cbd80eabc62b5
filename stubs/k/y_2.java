// Stand-in for AppCompat's MenuPopupHelper (obfuscated name): shows a menu's items in a list popup at an anchor view.
package k;

import android.content.Context;
import android.view.View;

import menu.MenuModel;

public class y_2 {
    public final Context context;
    public final MenuModel menu;
    /** Anchor view. */
    public View f;
    /** Force icons to show. */
    public boolean h;
    /** The popup. */
    public w_2 j;

    public y_2(int popupStyleAttr, int popupStyleRes, Context context, View anchor, MenuModel menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.f = anchor;
        this.j = new w_2(context, menu, popupStyleAttr);
    }

    /** Shows the popup if it can; false when there is no anchor. */
    public boolean b() {
        if (j.isShowing()) return true;
        if (f == null) return false;
        d(0, 0, false, false);
        return true;
    }

    /** Shows the popup at the anchor, offset by x, y when asked. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        j.o(j.forceShowIcon || h);
        j.show(f, useOffsets ? x : 0, useOffsets ? y : 0);
    }
}
