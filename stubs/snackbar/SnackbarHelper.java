// Stand-in for Material's BaseTransientBottomBar/Snackbar (renamed): a bar at the bottom of its parent holding the content view.
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

public class SnackbarHelper {
    /** Theme attributes that choose the Material layout. */
    public static final int[] ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};
    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public final SnackbarCallback callback = new SnackbarCallback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                parent.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    /**
     * The content-view callback is ignored and nulls are not checked, while Material's
     * BaseTransientBottomBar throws IllegalArgumentException for a null parent, content or
     * callback.
     */
    public SnackbarHelper(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.view = new FrameLayout(context);
        view.addView(content);
    }
}
