/*
 * Click handler for a dialog option, whose action is picked by kind. It reads the complication
 * toggle and the current mode from the activity at click time, not when the listener is built.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import lombok.RequiredArgsConstructor;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;

@RequiredArgsConstructor
public final class ComplicationDialogClickListener implements View.OnClickListener {
    public final SciFiComplicationActivity activity;
    public final Dialog dialog;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        final Dialog dialog = this.dialog;
        final SciFiComplicationActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.applyComplication(activity.getBinding().complicationToggle.isChecked());
                dialog.dismiss();
                break;
            default:
                // Every kind other than 0 lands here, not only 1, and the dialog is dismissed
                // after the restore.
                activity.restoreState(activity.currentMode);
                dialog.dismiss();

        }
    }
}
