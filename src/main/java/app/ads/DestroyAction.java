/*
 * Wraps one loaded ad so AdRequestListener can release it through the owner's DestroyObserver.
 */
package app.ads;

import nativead.LoadedNativeAd;

/**
 * Releases one native ad.
 */
public final class DestroyAction implements AdCloseCallback {
    public final LoadedNativeAd ad;

    public DestroyAction(LoadedNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onDismissed() {
        ad.destroy();
    }
}
