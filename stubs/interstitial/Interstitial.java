// Stand-in for Mobile Ads' InterstitialAd: a load finds no ad (no fill).
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.LoadError;
import adsdk.Request;
import loading.LoadCallback;

public abstract class Interstitial {
    public static void load(Context context, String adUnitId, Request request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadError.noFill()));
    }

    public abstract void show(Activity activity);
}
