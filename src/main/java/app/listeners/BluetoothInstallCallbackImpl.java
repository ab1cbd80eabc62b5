package app.listeners;

import android.content.SharedPreferences;

import app.callback.ActionCallback;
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
    public final void onInstallConfirmed() {
        SciFiShortcutActivity activity;

        switch (mode) {
            case 0:
                activity = this.activity;
                AppPrefs prefs = activity.getPrefs();
                prefs.saveBoolean("toggle_button_status", ((SharedPreferences) activity.getPrefs().sharedPreferences).getBoolean("toggle_button_status", false));
                activity.finish();
        }
    }

    @Override
    public final void onInstallCancelled() {
        SciFiShortcutActivity activity;

        switch (mode) {
            case 0:
                break;
            default:
                activity = this.activity;
                activity.getController().cancel();
        }
    }
}
