/*
 * Runnable for the shortcut screen with three modes. Mode 0 applies the user's corner choices. It
 * checks Bluetooth, then the watch connection, then whether the watch app is installed, and shows
 * one confirm dialog for the first check that fails. When all checks pass, it writes the toggle
 * and the four corner positions to prefs and compares the current and last watch face to decide
 * between a save-or-restore dialog, a direct save, or an "Already Applied" toast. Mode 1 clears
 * both watch flags, and any other mode starts dispatcher monitoring.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ActionCallback;
import app.promo.PromoDialogController;
import kotlin.jvm.internal.Intrinsics;
import helpers.DialogHelper;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;
import messages.MessageDialogConfig;

public final class ShortcutApplyRunnable implements Runnable {

    /**
     * 0 applies shortcuts, 1 resets the watch flags, and any other value starts monitoring.
     */
    public final int mode;
    public final SciFiShortcutActivity activity;

    public ShortcutApplyRunnable(SciFiShortcutActivity sciFiShortcutActivity, int i) {
        mode = i;
        activity = sciFiShortcutActivity;
    }

    @Override
    public final void run() {
        SciFiShortcutActivity activity;

        switch (mode) {
            case 0:
                activity = this.activity;

                // Set only by the three failure branches and used by the single showConfirmDialog
                // call after the if chain; every success path breaks before that call.
                SciFiShortcutActivity context;
                String title;
                String msg;
                boolean cancelable;
                ActionCallback callback;
                String button1;
                // Bluetooth is checked first, so the connection and install flags are not looked
                // at while it is off.
                if (!SciFiBaseActivity.isBluetoothEnabled()) {
                    // The dialog context is the activity's own activity field; if it is null, an
                    // uninitialized-property exception is thrown instead of showing a dialog.
                    context = activity.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = "Bluetooth is Off";
                    msg = "Kindly turn on Bluetooth from settings";
                    cancelable = false;
                    button1 = "OK";
                    // This dialog's callback is a MessageDialogConfig built with 4; the
                    // not-connected branch uses 5.
                    callback = new MessageDialogConfig(4);
                } else if (activity.isWearConnected) {
                    if (activity.isWearAppInstalled) {
                        // These writes happen before any comparison, so the toggle and corner
                        // positions are stored in every outcome of this branch, including when the
                        // dialog is shown.
                        activity.getPrefs().putBoolean("toggle_button_status", activity.getBinding().shortcutSwitch.isChecked());
                        activity.getPrefs().putInt("TOP_LEFT", activity.topLeftPos);
                        activity.getPrefs().putInt("TOP_RIGHT", activity.topRightPos);
                        activity.getPrefs().putInt("BOTTOM_LEFT", activity.bottomLeftPos);
                        activity.getPrefs().putInt("BOTTOM_RIGHT", activity.bottomRightPos);
                        // The digital flag decides which pair of last and current face positions
                        // is compared.
                        if (activity.getPrefs().preferences.getBoolean("watch_type_digital", false)) {
                            // The dialog appears when the selected digital face differs from the
                            // last one or the type flag differs from watch_type_digital_last. Here
                            // the type is true, so the type half mismatches only when the last
                            // value is stored as false.
                            if (activity.getPrefs().preferences.getInt("selected_digital_last_pos", 0) != activity.getPrefs().preferences.getInt("selected_digital_pos", 0) || activity.getPrefs().preferences.getBoolean("watch_type_digital", false) != activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                                Dialog dialog = new Dialog(activity);
                                PromoDialogController promoController = PromoDialogController.inflateApplyBoth(activity.getLayoutInflater());
                                Window window = dialog.getWindow();
                                Intrinsics.checkNotNull(window);
                                // A colour of 0 makes the window background fully transparent, so
                                // only the inflated layout is visible.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                // After this, the promoCode view gets the save listener (mode 0)
                                // and the apiInterface view gets the restore listener (mode 1);
                                // both dismiss the dialog.
                                dialog.setContentView((LinearLayout) promoController.mContext);
                                ((TextView) promoController.promoCode).setOnClickListener(new DialogButtonClickListener(activity, dialog, 0));
                                ((TextView) promoController.apiInterface).setOnClickListener(new DialogButtonClickListener(activity, dialog, 1));
                                dialog.show();
                                // Breaking here skips the shared confirm dialog at the end.
                                break;
                            } else if (activity.hasUnsavedChanges) {
                                activity.saveShortcuts(activity.getBinding().shortcutSwitch.isChecked());
                                AppLogKt.toast(activity, "Shortcuts apply successful");
                                break;
                            } else {
                                AppLogKt.toast(activity, "Already Applied");
                                break;
                            }
                        } else if (activity.getPrefs().preferences.getInt("selected_analog_last_pos", 0) != activity.getPrefs().preferences.getInt("selected_analog_pos", 0) || activity.getPrefs().preferences.getBoolean("watch_type_digital", false) != activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                            Dialog dialog = new Dialog(activity);
                            PromoDialogController promoController = PromoDialogController.inflateApplyBoth(activity.getLayoutInflater());
                            Window window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setContentView((LinearLayout) promoController.mContext);
                            ((TextView) promoController.promoCode).setOnClickListener(new DialogButtonClickListener(activity, dialog, 0));
                            ((TextView) promoController.apiInterface).setOnClickListener(new DialogButtonClickListener(activity, dialog, 1));
                            dialog.show();
                            break;
                        } else if (activity.hasUnsavedChanges) {
                            activity.saveShortcuts(activity.getBinding().shortcutSwitch.isChecked());
                            AppLogKt.toast(activity, "Shortcuts apply successful");
                            break;
                        } else {
                            AppLogKt.toast(activity, "Already Applied");
                            break;
                        }
                    } else {
                        // Installed check failed: unlike the other two failures this dialog is
                        // cancelable and offers INSTALL, with a mode-1 install callback whose
                        // refresh asks the dispatcher to send a request to nodes.
                        context = activity.activity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        title = "Not Installed on Watch Side";
                        msg = "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch";
                        cancelable = true;
                        button1 = "INSTALL";
                        callback = new BluetoothInstallCallbackImpl(activity, 1);
                    }
                } else {
                    // Not connected: a non-cancelable OK dialog with a MessageDialogConfig
                    // callback.
                    context = activity.activity;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    title = "Watch Not Connected";
                    msg = "Wear OS Watch not connected with device";
                    cancelable = false;
                    button1 = "OK";
                    callback = new MessageDialogConfig(5);
                }
                // Reached only from the three failure branches; CANCEL is always the second
                // button.
                DialogHelper.showConfirmDialog(context, title, msg, button1, "CANCEL", cancelable, callback);
                break;
            case 1:
                activity = this.activity;
                // After this, a mode-0 run reports the watch as not connected until something sets
                // these flags again.
                activity.isWearAppInstalled = false;
                activity.isWearConnected = false;
                break;
            default:
                activity = this.activity;
                // Any mode other than 0 or 1 starts monitoring with an ActivityActionCallback in
                // mode 3.
                activity.getDispatcher().startMonitoring(new ActivityActionCallback(activity, 3));
        }
    }
}
