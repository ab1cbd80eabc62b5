/*
 * Shows one titled string resource as scrolling text. Each subclass passes its title and text ids
 * to the constructor, and onCreate builds a padded TextView inside a ScrollView in code and makes
 * that the content view, with no layout file.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dispatch.ActivityCallback;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/**
 * A screen showing one text of the string resources: the privacy policy or the how-to.
 */
abstract class SciFiTextActivity extends ActivityCallback {
    private final int titleId;
    private final int textId;

    SciFiTextActivity(final int titleId, final int textId) {
        this.titleId = titleId;
        this.textId = textId;
    }

    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        this.setTitle(this.titleId);
        final TextView text = new TextView(this);
        text.setId(R.id.page_text);
        text.setText(this.textId);
        text.setTextSize(16f);
        text.setTextColor(this.getColor(R.color.text_main));
        // Turns 16 density-independent pixels into pixels, truncated to an int; at density 2.0 the
        // padding is 32 pixels on each side.
        final int padding = (int) (16 * this.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        final ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(this.getColor(R.color.screen_bg));
        scroll.addView(text);
        this.setContentView(scroll);
    }
}
