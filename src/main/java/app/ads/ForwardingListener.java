/*
 * Passes each consent form error from an EventListener on to the splash screen's billing listener
 * through onConsentInfoFailed.
 */
package app.ads;

import app.listeners.SplashBillingListener;

import com.google.android.ump.FormError;

import events.EventListener;

public final class ForwardingListener implements EventListener {
    public final SplashBillingListener handler;

    public ForwardingListener(SplashBillingListener splashBillingListener) {
        this.handler = splashBillingListener;
    }

    @Override
    public final void onEvent(FormError error) {
        handler.onConsentInfoFailed(error);
    }
}
