package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dispatch.ActivityCallback;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/**
 * How to use the app, from the string resources. Opened from the picker's menu.
 */
public final class SciFiTutorialActivity extends ActivityCallback {
    @Override
    public final void onCreate(final Bundle b) {
        super.onCreate(b);
        this.setTitle(R.string.tutorial_title);
        final TextView text = new TextView(this);
        text.setId(R.id.page_text);
        text.setText(R.string.tutorial_text);
        text.setTextSize(16f);
        text.setTextColor(this.getColor(R.color.text_main));
        final int padding = (int) (16 * this.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        final ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(this.getColor(R.color.screen_bg));
        scroll.addView(text);
        this.setContentView(scroll);
    }
}
