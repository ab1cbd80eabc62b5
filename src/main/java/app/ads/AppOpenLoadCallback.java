/*
 * Writes an app open load result into AppOpenAdManager: a success stores the ad and a load time
 * that starts its four-hour window, and a failure only logs. Both clear isLoading, without which
 * every later loadAd would return early.
 */
package app.ads;

import android.util.Log;

import adsdk.LoadError;

import client.AppOpenAdImpl;

import java.util.Date;

import loading.LoadCallback;

public final class AppOpenLoadCallback extends LoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        manager.isLoading = false;
        String message = (String) error.message;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + message);
    }

    @Override
    public final void onAdLoaded(Object o) {
        AppOpenAdImpl ad = (AppOpenAdImpl) o;
        manager.ad = ad;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}
