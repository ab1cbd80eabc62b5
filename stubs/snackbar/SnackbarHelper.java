// Stand-in for Material's BaseTransientBottomBar (Snackbar): view holds the content at the parent's bottom.
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarHelper {
    public static final int[] ATTRS = {android.R.attr.colorPrimary, android.R.attr.colorAccent};
    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public final SnackbarCallback callback = new SnackbarCallback() {
        @Override
        public void show() {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
        }
    };

    public SnackbarHelper(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        this.context = context;
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
    }
}
