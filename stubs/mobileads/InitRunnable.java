// Stand-in for Mobile Ads' background initialization task.
package mobileads;

import android.content.Context;

public final class InitRunnable implements Runnable {
    private final MobileAdsSettings settings;
    private final Context context;

    public InitRunnable(MobileAdsSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initializeOnCallingThread(context);
    }
}
