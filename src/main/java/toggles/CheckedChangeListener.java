package toggles;

import android.widget.CompoundButton;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * Switch listener of the picker; kind 2 is the 12/24-hour switch: it stores the format, swaps the
 * switch's icon and redraws a digital preview in the new format.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SciFiSelectWatchBGActivity activity;
    public final int kind;

    public CheckedChangeListener(SciFiSelectWatchBGActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (this.kind != 2) {
            return;
        }
        this.activity.getPrefs().putBoolean("is24Hour", checked);
        button.setBackgroundResource(checked ? R.drawable.format_24 : R.drawable.format_12);
        final String face = this.activity.selectedUrl;
        if (face != null && face.contains("Digital watch")) {
            this.activity.showPreview(face);
        }
    }
}
