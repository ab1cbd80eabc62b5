package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * A null argument is ignored. Otherwise only the error's message is logged.
 */
public final class MenuItemLogListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            String message = "onMenuItemSelected: " + error.message;
            Log.e("TAG", message);
        }
    }
}
