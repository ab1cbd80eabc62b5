package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import nativead.LoadedNativeAd;

/**
 * Puts a native ad into a screen's ad container; kind is the template (1 the list screens, 0 the
 * grid). With no ad the container is hidden.
 */
public final class AdRequestListener {
    public final Activity activity;
    public final FrameLayout container;
    public final LifecycleOwner owner;
    public final int kind;

    public AdRequestListener(Activity activity, FrameLayout container, LifecycleOwner owner, int kind) {
        this.activity = activity;
        this.container = container;
        this.owner = owner;
        this.kind = kind;
    }

    public final void onNativeAdReady(LoadedNativeAd ad, DelegatingCallback callback) {
        owner.getLifecycle().addObserver(new DestroyObserver(new DestroyAction(ad)));
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        container.removeAllViews();
        container.addView(headline);
        container.setVisibility(View.VISIBLE);
    }

    public final void onNoAd() {
        container.setVisibility(View.GONE);
    }
}
