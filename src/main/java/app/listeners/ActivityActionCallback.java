package app.listeners;

import actions.ActionCallback;
import common.AppPrefs;
import lombok.RequiredArgsConstructor;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * Mode selects both behaviour and the activity subclass cast to; a wrong pairing throws
 * ClassCastException.
 */
@RequiredArgsConstructor
public final class ActivityActionCallback implements ActionCallback {
    public final SciFiBaseActivity activity;
    public final int mode;

    @Override
    public void onRefresh() {
        int mode = this.mode;
        final SciFiBaseActivity activity = this.activity;
        switch (mode) {
            // Mode 0 ignores refresh and acts only on sync completion.
            case 0:
                break;
            case 1:
                final SciFiComplicationActivity complicationActivity = (SciFiComplicationActivity) activity;
                complicationActivity.getDispatcher().sendRequestToNodes();
                break;
            // Any mode other than 0 and 1 expects a SciFiSelectWatchBGActivity.
            default:
                ((SciFiSelectWatchBGActivity) activity).getDispatcher().sendRequestToNodes();
        }
    }

    @Override
    public void onSyncComplete() {
        int mode = this.mode;
        // Only mode 0 reacts when sync completes.
        if (mode != 0) {
            return;
        }
        final SciFiComplicationActivity complicationActivity = (SciFiComplicationActivity) this.activity;
        AppPrefs prefs = complicationActivity.getPrefs();
        boolean complicationStatus = complicationActivity.getPrefs().preferences
                .getBoolean("toggle_button_complication_status", false);
        final String key = "toggle_button_complication_status";
        // Writes back the value just read, so an unset key is stored as false before the activity
        // closes.
        prefs.putBoolean(key, complicationStatus);
        complicationActivity.finish();
    }
}
