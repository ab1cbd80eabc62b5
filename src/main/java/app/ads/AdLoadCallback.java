package app.ads;

import adsdk.LoadError;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad events of one native ad load: a failure frees the loader and hides the waiting screen's ad
 * container.
 */
public final class AdLoadCallback extends AdListener {
    public final boolean noTarget;
    public final AdRequestListener listener;
    public final DelegatingCallback callback;
    public final int kind;

    public AdLoadCallback(boolean noTarget, AdRequestListener listener, DelegatingCallback callback, int kind) {
        this.noTarget = noTarget;
        this.listener = listener;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        AdManager.nativeLoading.set(false);
        Log.d("AdManager", "native onAdFailedToLoad: " + error.message);
        if (!noTarget) {
            listener.onNoAd();
        }
    }
}
