// Stand-in for com.google.android.material.textfield.TextInputLayout: a horizontal LinearLayout holding its field, with an end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private final ImageButton endIcon;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        endIcon = new ImageButton(context);
        endIcon.setImageResource(android.R.drawable.arrow_down_float);
        endIcon.setContentDescription("open");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The end icon is always added whatever the end-icon mode; Material's shows it only when a
        // mode is set.
        addView(endIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
    }

    public View getEndIconView() {
        return endIcon;
    }
}
