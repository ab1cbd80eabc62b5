package helpers;

import android.app.AlertDialog;
import android.content.Context;

import actions.ActionCallback;

/**
 * The app's message dialog: a title, a message and two buttons. The first label answers
 * callback.onRefresh(), the second callback.onSyncComplete(); either button closes the dialog.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String firstLabel, String secondLabel, boolean cancelable, ActionCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(firstLabel, (dialog, which) -> callback.onRefresh())
                .setNegativeButton(secondLabel, (dialog, which) -> callback.onSyncComplete())
                .show();
    }
}
