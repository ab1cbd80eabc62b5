// Stand-in for Mobile Ads' NativeAd.
package nativead;

public abstract class LoadedNativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract void destroy();
}
