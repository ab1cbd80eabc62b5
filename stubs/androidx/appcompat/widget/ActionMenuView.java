// Stand-in for androidx.appcompat.widget.ActionMenuView: the framework ActionMenuView, with the renamed fields AppCompat's menu callbacks read.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import menu.MenuCallback;

public class ActionMenuView extends android.widget.ActionMenuView {
    /** Item click listener. */
    public OnMenuItemClickListener onMenuItemClickListener;
    /** Presenter of the overflow menu. */
    public ActionMenuPresenter presenter;
    /** Callback of the menu. */
    public MenuCallback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** AppCompat's ActionMenuView.OnMenuItemClickListener (hides the framework one of the same name). */
    public interface OnMenuItemClickListener {
    }
}
