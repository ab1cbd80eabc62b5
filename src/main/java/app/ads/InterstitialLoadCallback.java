package app.ads;

import android.util.Log;
import android.util.Pair;

import adsdk.LoadError;

import loading.LoadCallback;

/**
 * Keeps a loaded interstitial with its load time; either way the loader is free again.
 */
public final class InterstitialLoadCallback extends LoadCallback {

    @Override
    public final void onAdLoaded(Object ad) {
        AdManager.interstitialAd.set(new Pair<>(ad, System.currentTimeMillis()));
        AdManager.interstitialLoading.set(false);
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        AdManager.interstitialLoading.set(false);
        Log.d("AdManager", "interstitial onAdFailedToLoad: " + error.message);
    }
}
