// Stand-in for UMP's posted privacy-options-form answer; the code tells which case ran.
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PostedCallback implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information.", "Privacy options form is being loaded. Please try again later.",
        "Privacy options form is not required.", "Privacy options form is not ready."};
    private final ConsentForm.OnConsentFormDismissedListener listener;
    private final int code;

    public PostedCallback(ConsentForm.OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new FormError(code, MESSAGES[code]));
    }
}
