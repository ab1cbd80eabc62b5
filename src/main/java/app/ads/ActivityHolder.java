package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Wraps one Activity reference that is fixed at construction; told when Mobile Ads is ready.
 */
public final class ActivityHolder implements OnInitializationCompleteListener {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    // Mobile Ads is ready: the first interstitial is requested.
    @Override
    public final void onInitializationComplete(Object initializationStatus) {
        AdManager.loadInterstitial(activity);
    }
}
