/*
 * Runs one of three actions on a SciFiBaseActivity chosen by kind. Kind 0 restores the activity's
 * current mode, then sets the shortcut switch, complication toggle and the preview's visibility
 * from stored prefs. Kind 1 clears the connected and installed flags, and any other kind starts
 * dispatcher monitoring with a mode 0 ActivityActionCallback.
 */
package app.listeners;

import lombok.RequiredArgsConstructor;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;

@RequiredArgsConstructor
public final class StateRestoreRunnable implements Runnable {

    public final SciFiBaseActivity activity;
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        final SciFiBaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.restoreState(activity.currentMode);
                // A missing key reads as false, leaving the switch unchecked and the shortcut
                // hidden.
                boolean isStatus = activity.getPrefs().preferences
                        .getBoolean("toggle_button_status", false);
                activity.getBinding().shortcutSwitch.setChecked(isStatus);
                final SciFiWatchView shortCut = activity.getBinding().watchPreview;
                shortCut.setShortCutVisible(isStatus);
                // The toggle and the preview visibility use the same value, so they always agree
                // after this runs.
                boolean complicationStatus = activity.getPrefs().preferences
                        .getBoolean("toggle_button_complication_status", false);
                activity.getBinding().complicationToggle.setChecked(complicationStatus);
                final SciFiWatchView complication = activity.getBinding().watchPreview;
                complication.setComplicationVisible(complicationStatus);
                break;
            case 1:
                activity.isWearAppInstalled = false;
                activity.isWearConnected = false;
                break;
            default:
                // The mode 0 callback ignores refresh; on sync completion it writes the
                // complication status back to prefs and finishes the activity.
                activity.getDispatcher().startMonitoring(new ActivityActionCallback(activity, 0));
        }
    }
}
