package app.ads;

import app.listeners.SplashBillingListener;

import events.EventListener;

/**
 * Forwards consent errors unchanged to the splash listener's onConsentInfoFailed.
 */
public final class ForwardingListener implements EventListener {
    public final SplashBillingListener handler;

    public ForwardingListener(SplashBillingListener splashBillingListener) {
        this.handler = splashBillingListener;
    }

    @Override
    public final void onEvent(f3.i_2 error) {
        handler.onConsentInfoFailed(error);
    }
}
