// Stand-in for Mobile Ads' AdLoader builder service.
package client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dl;

public final class LoaderBuilder {
    public dl nativeAdListener;
    public AdListenerAdapter adListener;

    public void addNativeAdListener(dl listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        adListener = listener;
    }

    public Object build() throws RemoteException {
        return this;
    }
}
