// Stand-in for AppCompat's MenuBuilder (renamed): the framework menu, reporting to the callback in e.
package menu;

import android.content.Context;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    /** Callback told of selected items. */
    public MenuCallback e;

    public MenuModel(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return e != null && e.onItemSelected(MenuModel.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (e != null) e.onModeChange(MenuModel.this);
            }
        });
    }
}
