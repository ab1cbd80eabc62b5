/*
 * Action callback for the shortcut screen whose behaviour is chosen by an int mode. Mode 0 reacts
 * to sync completion by rewriting the toggle flag and closing the activity, and any other mode
 * reacts to refresh by asking the dispatcher to send a request to nodes. The install dialog in
 * ShortcutApplyRunnable creates it with mode 1.
 */
package app.listeners;

import actions.ActionCallback;
import common.AppPrefs;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

public final class BluetoothInstallCallbackImpl implements ActionCallback {

    public final int mode;
    public final SciFiShortcutActivity activity;

    public BluetoothInstallCallbackImpl(SciFiShortcutActivity sciFiShortcutActivity, int i) {
        mode = i;
        activity = sciFiShortcutActivity;
    }

    @Override
    public final void onSyncComplete() {
        SciFiShortcutActivity activity;

        // Only mode 0 acts here; every other mode ignores sync completion.
        switch (mode) {
            case 0:
                activity = this.activity;
                AppPrefs prefs = activity.getPrefs();
                // The value written is the one just read, defaulting to false, so the stored flag
                // stays the same except that a missing key becomes false.
                prefs.putBoolean("toggle_button_status", activity.getPrefs().preferences.getBoolean("toggle_button_status", false));
                activity.finish();
        }
    }

    @Override
    public final void onRefresh() {
        SciFiShortcutActivity activity;

        switch (mode) {
            // Mode 0 ignores refresh.
            case 0:
                break;
            default:
                activity = this.activity;
                activity.getDispatcher().sendRequestToNodes();
        }
    }
}
