/*
 * Ends an app open ad's full-screen run for AppOpenAdManager: on dismissal or on a failure to
 * show, it drops the ad, clears isShowing, releases the waiting caller and starts a new load when
 * consent allows. A successful show is only logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import content.ContentCallback;

import errors.ShowError;

public final class AppOpenShowCallback extends ContentCallback {
    public final AppOpenAdManager manager;
    public final AdDismissListener dismissListener;
    public final Activity activity;

    public AppOpenShowCallback(Activity activity, AppOpenAdManager manager, AdDismissListener dismissListener) {
        // the base class constructor takes an int tag
        super(7);
        this.manager = manager;
        this.dismissListener = dismissListener;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError error) {
        // Clearing the ad makes isAdAvailable false, so the loadAd call below is not skipped as
        // already having a fresh ad.
        manager.ad = null;
        manager.isShowing = false;
        String message = (String) error.message;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + message);
        dismissListener.onAdDismissed();
        if (manager.consentInfo.canRequestAds()) {
            // The activity serves as the context for the new load.
            manager.loadAd(activity);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        dismissListener.onAdDismissed();
        if (manager.consentInfo.canRequestAds()) {
            manager.loadAd(activity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
