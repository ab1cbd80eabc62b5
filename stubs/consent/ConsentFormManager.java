// Stand-in for UMP's consent form manager: consent is not required, so no form loads or shows.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final AtomicReference<LoadedConsentForm> loadedForm = new AtomicReference<>();
    public final Executor backgroundExecutor = ConsentThreads.mainHandler::post;

    // UserMessagingPlatform.loadAndShowConsentFormIfRequired: not required, so the listener hears no error.
    public void loadAndShowIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentThreads.mainHandler.post(() -> listener.onConsentFormDismissed(null));
    }
}
