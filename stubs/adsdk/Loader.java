// Stand-in for Mobile Ads' AdLoader: a load finds no ad (no fill) and tells the loader's AdListener.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import client.LoaderBuilder;

public final class Loader {
    private final Object service;

    public Loader(Context context, Object service) {
        this.service = service;
    }

    public void load(Request request) {
        if (service instanceof LoaderBuilder && ((LoaderBuilder) service).adListener != null) {
            LoaderBuilder builder = (LoaderBuilder) service;
            new Handler(Looper.getMainLooper()).post(() -> builder.adListener.listener.onAdFailedToLoad(LoadError.noFill()));
        }
    }
}
