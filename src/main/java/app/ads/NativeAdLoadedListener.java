/*
 * Success side of one native ad load, matching AdLoadCallback's fields. Both clear
 * AdManager.nativeLoading. From here the ad either joins AdManager.pendingAds or goes straight to
 * the screen's AdRequestListener, which shows it and ties its release to the owner's lifecycle.
 */
package app.ads;

import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import nativead.LoadedNativeAd;

/**
 * A native ad has loaded: it is queued when nobody waits for it (noTarget), else handed to the
 * waiting screen.
 */
public final class NativeAdLoadedListener implements LoadedNativeAd.OnNativeAdLoadedListener {
    public final boolean noTarget;
    public final LifecycleOwner owner;
    public final DelegatingCallback callback;
    public final AdRequestListener listener;
    public final int kind;

    public NativeAdLoadedListener(boolean noTarget, LifecycleOwner owner, DelegatingCallback callback, AdRequestListener listener, int kind) {
        this.noTarget = noTarget;
        this.owner = owner;
        this.callback = callback;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd ad) {
        // Cleared before branching, so a new load may start whichever way this ad goes.
        AdManager.nativeLoading.set(false);
        if (noTarget) {
            // Pending entry nests the load time and callback: (ad, (millis, callback)).
            AdManager.pendingAds.add(new Pair<>(ad, new Pair<>(System.currentTimeMillis(), callback)));
        } else {
            listener.onNativeAdReady(ad, callback);
        }
    }
}
