// Stand-in for Mobile Ads' AdLoader builder service.
package client;

import android.os.RemoteException;


public final class LoaderBuilder {
    public NativeAdLoadedListenerWrapper nativeAdListener;
    public AdListenerAdapter adListener;

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public Object build() throws RemoteException {
        return this;
    }
}
