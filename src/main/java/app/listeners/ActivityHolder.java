package app.listeners;

import android.content.Intent;

import java.util.ArrayList;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSeeAllWatchFacesActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * Keeps a fixed reference to the background screen activity, set once at construction. It is the
 * face row's callback: picking a face and opening every face of the type.
 */
public final class ActivityHolder {
    public final SciFiSelectWatchBGActivity activity;

    public ActivityHolder(SciFiSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    /** Selects a face folder of its type: stores its position, ticks it and shows it. */
    public final void select(String path) {
        final SciFiSelectWatchBGActivity activity = this.activity;
        final boolean digital = path.contains("Digital watch");
        final int position = (digital ? activity.digitalNames : activity.analogNames).indexOf(path);
        if (position < 0) {
            return;
        }
        if (digital) {
            activity.selectedDigitalPos = position;
            activity.getPrefs().putInt("selected_digital_pos", position);
        } else {
            activity.selectedAnalogPos = position;
            activity.getPrefs().putInt("selected_analog_pos", position);
        }
        activity.selectedUrl = path;
        activity.watchBgAdapter.setSelectedUrl(path);
        activity.showPreview(path);
    }

    /** Opens every face of the shown type; the pick comes back to select through the launcher. */
    public final void openSeeAll() {
        final SciFiSelectWatchBGActivity activity = this.activity;
        final boolean digital = activity.getPrefs().preferences.getBoolean("watch_type_digital", false);
        final ArrayList<String> names = new ArrayList<String>(digital ? activity.digitalNames : activity.analogNames);
        final int position = digital ? activity.selectedDigitalPos : activity.selectedAnalogPos;
        final Intent intent = new Intent(activity, SciFiSeeAllWatchFacesActivity.class);
        intent.putStringArrayListExtra("url_list", names);
        intent.putExtra("selected_url", names.get(position));
        intent.putExtra("selected_pos", position);
        activity.permissionLauncher.launch(intent);
    }
}
