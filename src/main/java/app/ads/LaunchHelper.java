package app.ads;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * After the picker opens another screen, an interstitial may show.
 */
public final class LaunchHelper {
    public static void afterLaunch(SciFiSelectWatchBGActivity activity) {
        AdManager.showInterstitial(activity);
    }
}
