// Stand-in for UMP's loaded ConsentForm; none is ever loaded here (no form shows).
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class LoadedConsentForm {
    public void show(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentThreads.mainHandler.post(() -> listener.onConsentFormDismissed(null));
    }
}
