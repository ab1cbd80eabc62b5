package handler;

import android.app.Activity;

import app.listeners.SplashBillingListener;

import consent.ConsentComponents;
import consent.ConsentFormManager;
import consent.ConsentUpdateListener;

/**
 * After the consent information is updated, the consent form shows if it is required; when it is
 * done (or not needed), the splash listener goes on.
 */
public final class ConsentRequestCallback implements ConsentUpdateListener {
    public final Activity activity;
    public final int kind;
    public final SplashBillingListener listener;

    public ConsentRequestCallback(Activity activity, int kind, SplashBillingListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentFormManager forms = (ConsentFormManager) ConsentComponents.of(activity).formManagerProvider.get();
        forms.loadAndShowIfRequired(activity, listener::onConsentInfoFailed);
    }
}
