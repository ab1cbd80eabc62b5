// Stand-in for UMP's loaded ConsentForm; none is ever loaded here (no form shows).
package consent;

import android.app.Activity;

public final class LoadedConsentForm {
    public void show(Activity activity, d8.a_2 listener) {
        ConsentThreads.mainHandler.post(() -> listener.a(null));
    }
}
