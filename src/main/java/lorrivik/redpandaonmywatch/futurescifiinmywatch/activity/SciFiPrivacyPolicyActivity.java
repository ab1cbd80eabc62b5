package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/**
 * The privacy policy, from the string resources. Opened from the picker's menu.
 */
public final class SciFiPrivacyPolicyActivity extends SciFiTextActivity {
    public SciFiPrivacyPolicyActivity() {
        super(R.string.privacy_policy_title, R.string.privacy_policy_text);
    }
}
