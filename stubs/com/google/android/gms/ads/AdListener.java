// Stand-in for Mobile Ads' AdListener (ad events of a native ad load).
package com.google.android.gms.ads;

import adsdk.LoadError;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadError error) {}
}
