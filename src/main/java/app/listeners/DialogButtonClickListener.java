/*
 * Click handler for the two buttons of the apply dialog built by ShortcutApplyRunnable. Mode 0
 * saves the shortcuts using the switch state at click time, and any other mode restores the
 * activity from its currentMode. Both branches then dismiss the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final SciFiShortcutActivity activity;
    public final Dialog dialog;

    public DialogButtonClickListener(SciFiShortcutActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SciFiShortcutActivity activity;
        Dialog dialog;

        switch (mode) {
            case 0:
                activity = this.activity;
                dialog = this.dialog;
                // The switch is read when the button is clicked, not when the dialog was built, so
                // later toggles are included.
                activity.saveShortcuts(activity.getBinding().shortcutSwitch.isChecked());
                dialog.dismiss();
                break;
            default:
                activity = this.activity;
                dialog = this.dialog;
                // Dismissal comes after the restore, so the dialog stays open until restoreState
                // returns.
                activity.restoreState(activity.currentMode);
                dialog.dismiss();
        }
    }
}
