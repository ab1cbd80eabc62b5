// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout: the snackbar's message and action row.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks the view up on each call; Material's caches it after inflation.
     */
    public TextView getMessageView() {
        return findViewById(lorrivik.redpandaonmywatch.futurescifiinmywatch.R.id.snackbar_text);
    }

    public Button getActionView() {
        return findViewById(lorrivik.redpandaonmywatch.futurescifiinmywatch.R.id.snackbar_action);
    }
}
