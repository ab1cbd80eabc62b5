package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/**
 * How to use the app, from the string resources. Opened from the picker's menu.
 */
public final class SciFiTutorialActivity extends SciFiTextActivity {
    public SciFiTutorialActivity() {
        super(R.string.tutorial_title, R.string.tutorial_text);
    }
}
