/*
 * Runs one of three actions on a SciFiComplicationActivity, chosen by kind. Kind 0 handles an
 * apply request. It checks Bluetooth, then the watch connection, then whether the wear app is
 * installed, and shows a message dialog for the first check that fails. When all pass, it saves
 * the left, right and center positions and the complication toggle to prefs, then either applies
 * the complications directly (same watch face as last time) or shows a two-option dialog. Kind 1
 * starts dispatcher monitoring with a mode 1 ActivityActionCallback, and any other kind clears the
 * activity's connected and installed flags.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ActionCallback;
import app.promo.PromoDialogController;
import common.AppPrefs;
import helpers.DialogHelper;
import lombok.RequiredArgsConstructor;
import messages.MessageDialogConfig;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;

@RequiredArgsConstructor
public final class ComplicationApplyRunnable implements Runnable {

    public final SciFiComplicationActivity activity;
    public final int kind;

    @Override
    public final void run() {

        int kind = this.kind;
        final SciFiComplicationActivity bgActivity = this.activity;
        switch (kind) {
            case 0: {
                MessageDialogConfig messageDialog;
                ActionCallback callback;
                boolean showCancel;
                String positiveButton;
                String bodyMessage;
                String titleMessage;
                // Bluetooth is checked first, so the connection and install flags are not read
                // while it is off.
                if (!SciFiBaseActivity.isBluetoothEnabled()) {
                    messageDialog = new MessageDialogConfig(0);
                    titleMessage = "Bluetooth is Off";
                    bodyMessage = "Kindly turn on Bluetooth from settings";
                    callback = messageDialog;
                    showCancel = false;
                    positiveButton = "OK";
                } else if (bgActivity.isWearConnected) {
                    if (bgActivity.isWearAppInstalled) {
                        // The positions and toggle state are saved before any later branch
                        // returns, so even the "Already Applied" path stores them.
                        bgActivity.getPrefs().putInt("LEFT", bgActivity.leftPosition);
                        bgActivity.getPrefs().putInt("RIGHT", bgActivity.rightPosition);
                        bgActivity.getPrefs().putInt("CENTER", bgActivity.centerPosition);
                        bgActivity.getPrefs().putBoolean("toggle_button_complication_status", bgActivity.getBinding().complicationToggle.isChecked());
                        AppPrefs prefs = bgActivity.getPrefs();
                        // Same watch face as the last applied one: only the complications need sending.
                        if (prefs.preferences.getBoolean("watch_type_digital", false)) {
                            // Example: last and current digital positions both 3, and
                            // watch_type_digital true equal to watch_type_digital_last true, take
                            // the same-face branch. Because the stored-last flag defaults to true
                            // and the current flag to false, having neither key makes the booleans
                            // differ and leads to the dialog.
                            if (bgActivity.getPrefs().preferences.getInt("selected_digital_last_pos", 0)
                                    == bgActivity.getPrefs().preferences.getInt("selected_digital_pos", 0)
                                    && bgActivity.getPrefs().preferences.getBoolean("watch_type_digital", false)
                                    == bgActivity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                                // hasUnsavedChanges is set true by ComplicationItemClickListener
                                // whenever a dropdown item is picked; without it nothing is sent
                                // and only a toast is shown.
                                if (bgActivity.hasUnsavedChanges) {
                                    bgActivity.applyComplication(bgActivity.getBinding().complicationToggle.isChecked());
                                    AppLogKt.toast(bgActivity, "Complication apply successful");
                                    return;
                                }
                                AppLogKt.toast(bgActivity, "Already Applied");
                                return;
                            }
                        } else if (bgActivity.getPrefs().preferences.getInt("selected_analog_last_pos", 0)
                                == bgActivity.getPrefs().preferences.getInt("selected_analog_pos", 0)
                                && bgActivity.getPrefs().preferences.getBoolean("watch_type_digital", false)
                                == bgActivity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                            if (bgActivity.hasUnsavedChanges) {
                                bgActivity.applyComplication(bgActivity.getBinding().complicationToggle.isChecked());
                                AppLogKt.toast(bgActivity, "Complication apply successful");
                                return;
                            }
                            AppLogKt.toast(bgActivity, "Already Applied");
                            return;
                        }
                        // Reached when the selected face or watch type differs from the last
                        // applied one, so the user picks what to apply.
                        Dialog dialog2 = new Dialog(bgActivity);
                        PromoDialogController inflate = PromoDialogController.inflateApplyBoth(bgActivity.getLayoutInflater());
                        Window window = dialog2.getWindow();
                        // A ColorDrawable of 0 is fully transparent, so only the inflated layout
                        // is visible.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        // The binding's mContext field holds the root layout, and promoCode and
                        // apiInterface hold the two option text views.
                        dialog2.setContentView((LinearLayout) inflate.mContext);
                        ((TextView) inflate.promoCode).setText(bgActivity.getResources().getString(R.string.aaply_only_complication));
                        ((TextView) inflate.apiInterface).setText(bgActivity.getResources().getString(R.string.aaply_theme_complication));
                        ((TextView) inflate.promoCode).setOnClickListener(new ComplicationDialogClickListener(bgActivity, dialog2, 0));
                        ((TextView) inflate.apiInterface).setOnClickListener(new ComplicationDialogClickListener(bgActivity, dialog2, 1));
                        // Option 0 applies only complications; option 1 calls restoreState
                        // with the current mode; both dismiss the dialog.
                        dialog2.show();
                        return;
                    }
                    // Watch connected but app missing: the prompt offers INSTALL with a cancel
                    // button, and the mode 1 callback sends a request to the nodes on refresh.
                    callback = new ActivityActionCallback(bgActivity, 1);
                    showCancel = true;
                    positiveButton = "INSTALL";
                    bodyMessage = "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch";
                    titleMessage = "Not Installed on Watch Side";
                } else {
                    // No connected watch: a plain OK message with no cancel button.
                    messageDialog = new MessageDialogConfig(1);
                    titleMessage = "Watch Not Connected";
                    bodyMessage = "Wear OS Watch not connected with device";
                    callback = messageDialog;
                    showCancel = false;
                    positiveButton = "OK";
                }
                // A single call serves the three message cases; showCancel is true only for the
                // install prompt.
                DialogHelper.showConfirmDialog(bgActivity, titleMessage, bodyMessage, positiveButton, "CANCEL", showCancel, callback);
                return;
            }
            case 1:
                // The mode 1 callback sends a request to the nodes on refresh and does nothing on
                // sync completion.
                bgActivity.getDispatcher().startMonitoring(new ActivityActionCallback(bgActivity, 1));
                return;
            default:
                // Clearing both flags makes the next kind 0 run report the watch as not connected
                // until they are set again.
                bgActivity.isWearAppInstalled = false;
                bgActivity.isWearConnected = false;
                return;
        }
    }
}
