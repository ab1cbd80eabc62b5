// Stand-in for UMP's consent info update request: the update succeeds (consent not required).
package deferred;

import android.app.Activity;

import consent.ConsentRequester;
import consent.ConsentUpdateListener;
import events.EventListener;
import privacy.ConsentParams;

/**
 * Always succeeds and ignores the failure listener, unlike UMP, which may fail.
 */
public final class DeferredRequest implements Runnable {
    private final ConsentRequester requester;
    private final ConsentUpdateListener success;

    public DeferredRequest(ConsentRequester requester, Activity activity, ConsentParams params,
            ConsentUpdateListener success, EventListener failure, int kind, int flags) {
        this.requester = requester;
        this.success = success;
    }

    @Override
    public void run() {
        requester.info.markUpdated();
        success.onConsentInfoUpdateSuccess();
    }
}
