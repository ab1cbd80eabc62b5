// Stand-in for Mobile Ads' ad manager service: a request finds no ad (no fill).
package client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adsdk.LoadError;

public final class AdManagerService {
    private AppOpenLoadCallbackWrapper appOpenCallback;
    public ContentCallbackAdapter contentCallback;

    public void setAppOpenCallback(AppOpenLoadCallbackWrapper callback) throws RemoteException {
        appOpenCallback = callback;
    }

    /**
     * Stored only: this stub never calls it.
     */
    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        contentCallback = callback;
    }

    public void loadRequest(Object requestParcel) throws RemoteException {
        AppOpenLoadCallbackWrapper callback = appOpenCallback;
        if (callback != null) {
            // If no app-open callback is set, the load does nothing.
            new Handler(Looper.getMainLooper()).post(() -> callback.callback.onAdFailedToLoad(LoadError.noFill()));
        }
    }
}
