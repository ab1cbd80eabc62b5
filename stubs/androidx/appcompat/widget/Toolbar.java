// Stand-in for androidx.appcompat.widget.Toolbar: the framework Toolbar, with the fields AppCompat's menu callbacks read.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import menu.MenuCallback;
import menuhost.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {
    /** The menu view. */
    public ActionMenuView menuView;
    /** Menu providers added to this toolbar. */
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    /** Item click listener of the toolbar. */
    public OnMenuItemClickListener onMenuItemClickListener;
    /** Callback of the toolbar's menu. */
    public MenuCallback menuBuilderCallback;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** AppCompat's Toolbar.OnMenuItemClickListener (hides the framework one of the same name). */
    public interface OnMenuItemClickListener {
    }
}
