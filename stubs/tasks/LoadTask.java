// Stand-in for Mobile Ads' background app-open load task: no ad (no fill).
package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.LoadError;
import adsdk.Request;
import loading.LoadCallback;

public final class LoadTask implements Runnable {
    private final LoadCallback callback;

    public LoadTask(Context context, String adUnitId, Request request, LoadCallback callback, int format, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadError.noFill()));
    }
}
