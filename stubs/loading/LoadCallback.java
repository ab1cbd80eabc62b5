// Stand-in for Mobile Ads' AdLoadCallback (app-open and interstitial loads).
package loading;

import adsdk.LoadError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadError error) {}
}
