/*
 * Full-screen callback of an interstitial shown over the picker screen; both the dismiss path and
 * the show-failure path call AdManager.loadInterstitial with the same activity.
 */
package app.ads;

import content.ContentCallback;

import errors.ShowError;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * After an interstitial closes or fails to show, the next one is requested.
 */
public final class InterstitialContentCallback extends ContentCallback {
    /**
     * The activity handed to every later load request; this callback keeps a reference to it for
     * as long as the callback itself is reachable.
     */
    public final SciFiSelectWatchBGActivity activity;

    public InterstitialContentCallback(SciFiSelectWatchBGActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.loadInterstitial(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError error) {
        AdManager.loadInterstitial(activity);
    }
}
