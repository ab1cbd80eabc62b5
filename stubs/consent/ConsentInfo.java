// Stand-in for UMP's ConsentInformation: an info update finds consent not required, so ads may be requested.
package consent;

import java.util.concurrent.atomic.AtomicReference;

import privacy.ConsentParams;
import privacy.PrivacyStatus;

public final class ConsentInfo {
    public final Object updateLock = new Object();
    public final Object retryLock = new Object();
    public boolean infoUpdateCalled;
    public boolean retryInProgress;
    public ConsentParams lastParams;
    public final ConsentRequester requester = new ConsentRequester(this);
    public final FormLoader formLoader = new FormLoader();
    private volatile boolean updated;

    public static final class FormLoader {
        public final AtomicReference<LoadedConsentForm> queuedForm = new AtomicReference<>();
    }

    // The update's answer: consent is not required here.
    public void markUpdated() {
        updated = true;
    }

    public boolean canRequestAds() {
        return updated;
    }

    public PrivacyStatus getPrivacyStatus() {
        return updated ? PrivacyStatus.NOT_REQUIRED : PrivacyStatus.UNKNOWN;
    }
}
