// Stand-in for Mobile Ads' native-ad-loaded listener wrapper (obfuscated name).
package com.google.android.gms.internal.ads;

import nativead.LoadedNativeAd;

public final class dl {
    public final LoadedNativeAd.OnNativeAdLoadedListener listener;

    public dl(int kind, LoadedNativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
