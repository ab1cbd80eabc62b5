// Stand-in for Mobile Ads' native-ad-loaded listener wrapper (an obfuscated internal class; readable name here).
package client;

import nativead.LoadedNativeAd;

public final class NativeAdLoadedListenerWrapper {
    public final LoadedNativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(int kind, LoadedNativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
