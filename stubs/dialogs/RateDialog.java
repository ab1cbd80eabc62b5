// Stand-in for the rate-dialog library's dialog (renamed): asks to rate the app and opens its Play Store page.
package dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

public final class RateDialog {
    public final Context context;

    public RateDialog(Context context) {
        this.context = context;
    }

    /** Shows the dialog; cancelable tells whether it closes on back or outside. */
    public AlertDialog show(Context context, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> openStore(context))
                .setNegativeButton(R.string.rate_later, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void openStore(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
