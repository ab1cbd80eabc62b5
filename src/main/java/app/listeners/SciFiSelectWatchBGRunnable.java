/*
 * Runs delayed work for the watch background screen, with actionId picking the branch. Action 0 is
 * the apply check. It shows a blocking dialog when Bluetooth is off or no watch is connected, and
 * an install dialog when the watch app is missing. Otherwise it applies the selected face, reports
 * it as already applied, or sends the user to the premium button. Action 1 clears both watch
 * flags, and any other id asks the dispatcher to start monitoring.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import actions.ActionCallback;

import helpers.DialogHelper;

import java.util.ArrayList;

import messages.MessageDialogConfig;

import kotlin.text.StringsKt;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

public final class SciFiSelectWatchBGRunnable implements Runnable {
    public final int actionId;
    public final SciFiSelectWatchBGActivity activity;

    public SciFiSelectWatchBGRunnable(SciFiSelectWatchBGActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SciFiSelectWatchBGActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                ActionCallback callback;
                String title;
                String message;
                String btnPositive;
                boolean cancelable;
                SciFiSelectWatchBGActivity context;
                // Checks run in a fixed order: Bluetooth, then connection, then whether the watch
                // app is installed. Only the last case reaches the apply logic; the others fall
                // through to the dialog at the end.
                if (!SciFiBaseActivity.isBluetoothEnabled()) {
                    context = activity.activity;
                    title = "Bluetooth is Off";
                    message = "Kindly turn on Bluetooth from settings";
                    btnPositive = "OK";
                    cancelable = false;
                    callback = new MessageDialogConfig(2);
                } else if (activity.isWearConnected) {
                    if (activity.isWearAppInstalled) {
                        ArrayList names;
                        // The type is taken from selectedUrl containing "Digital watch"
                        // (case-sensitive), not from the watch_type_digital preference.
                        if (StringsKt.contains(activity.selectedUrl, "Digital watch", false)) {
                            boolean isPremium = activity.getPrefs().isPremium();
                            names = activity.digitalNames;
                            if (isPremium) {
                                Log.d("MainActivity", "  is analog premiumed");
                                // Already applied means three things match: the face at the stored
                                // last position equals the selected one, the type flag equals its
                                // _last copy, and the 24-hour flag equals its _last copy. Example:
                                // last pos 3 and selected 3 with unchanged flags shows the toast;
                                // selecting 5 applies.
                                if (Intrinsics.areEqual(names.get(activity.getPrefs().preferences.getInt("selected_digital_last_pos", 0)), names.get(activity.selectedDigitalPos))
                                        && activity.getPrefs().preferences.getBoolean("watch_type_digital", true) == activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)
                                        && activity.getPrefs().preferences.getBoolean("is24Hour", false) == activity.getPrefs().preferences.getBoolean("is24Hour_last", false)) {
                                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Already Applied");
                                    return;
                                }
                                activity.applyWatchFace((String) names.get(activity.selectedDigitalPos));
                                return;
                            }

                            // Pro and new faces need a subscription
                            if (!StringsKt.contains((CharSequence) names.get(activity.selectedDigitalPos), "pro", false)
                                    && !StringsKt.contains((CharSequence) names.get(activity.selectedDigitalPos), "new", false)) {
                                // Reached only for faces without "pro" or "new" in their path. The
                                // same already-applied test as the premium branch decides between
                                // the toast and applying.
                                if (Intrinsics.areEqual(names.get(activity.getPrefs().preferences.getInt("selected_digital_last_pos", 0)), names.get(activity.selectedDigitalPos))
                                        && activity.getPrefs().preferences.getBoolean("watch_type_digital", true) == activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)
                                        && activity.getPrefs().preferences.getBoolean("is24Hour", false) == activity.getPrefs().preferences.getBoolean("is24Hour_last", false)) {
                                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Already Applied");
                                    return;
                                }
                                activity.applyWatchFace((String) names.get(activity.selectedDigitalPos));
                                return;
                            }
                        } else {
                            boolean isPremium = activity.getPrefs().isPremium();
                            names = activity.analogNames;
                            if (isPremium) {
                                Log.d("MainActivity", "  is analog premiumed");
                                // For analog, the stored last face is compared with selectedUrl
                                // rather than with the entry at selectedAnalogPos, and no 24-hour
                                // flag is checked.
                                if (Intrinsics.areEqual(names.get(activity.getPrefs().preferences.getInt("selected_analog_last_pos", 0)), activity.selectedUrl)
                                        && activity.getPrefs().preferences.getBoolean("watch_type_digital", true) == activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Already Applied");
                                    return;
                                }
                                activity.applyWatchFace((String) names.get(activity.selectedAnalogPos));
                                return;
                            }

                            // Non-premium analog faces pass only when their full path contains
                            // neither "pro" nor "new". Such faces get the same already-applied
                            // test as the premium branch.
                            if (!StringsKt.contains((CharSequence) names.get(activity.selectedAnalogPos), "pro", false)
                                    && !StringsKt.contains((CharSequence) names.get(activity.selectedAnalogPos), "new", false)) {
                                if (Intrinsics.areEqual(names.get(activity.getPrefs().preferences.getInt("selected_analog_last_pos", 0)), names.get(activity.selectedAnalogPos))
                                        && activity.getPrefs().preferences.getBoolean("watch_type_digital", true) == activity.getPrefs().preferences.getBoolean("watch_type_digital_last", true)) {
                                    lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt.toast(activity, "Already Applied");
                                    return;
                                }
                                activity.applyWatchFace((String) names.get(activity.selectedAnalogPos));
                                return;
                            }
                        }
                        // Reached for non-premium users whose selected face is pro or new. The
                        // premium button is clicked instead of applying.
                        activity.getBinding().premiumButton.performClick();
                        return;
                    }

                    // Connected but without the watch app: a cancelable dialog whose INSTALL
                    // callback is ActivityActionCallback with id 2.
                    context = activity.activity;
                    title = "Not Installed on Watch Side";
                    message = "You are missing Wear OS app inside connected watch, Please click on INSTALL to download on Watch";
                    btnPositive = "INSTALL";
                    cancelable = true;
                    callback = new ActivityActionCallback(activity, 2);
                } else {
                    // No watch connected: a non-cancelable dialog with MessageDialogConfig 3 as
                    // its callback.
                    context = activity.activity;
                    title = "Watch Not Connected";
                    message = "Wear OS Watch not connected with device";
                    btnPositive = "OK";
                    cancelable = false;
                    callback = new MessageDialogConfig(3);
                }

                // Every dialog branch shares this call, with CANCEL as the negative button.
                DialogHelper.showConfirmDialog(context, title, message, btnPositive, "CANCEL", cancelable, callback);
                break;
            }
            case 1:
                // Resets both flags, so the next apply check treats the watch as not connected
                // until they are set again.
                activity.isWearAppInstalled = false;
                activity.isWearConnected = false;
                break;
            default:
                // Every id other than 0 and 1 starts monitoring with ActivityActionCallback id 2.
                activity.getDispatcher().startMonitoring(new ActivityActionCallback(activity, 2));
        }

    }
}
