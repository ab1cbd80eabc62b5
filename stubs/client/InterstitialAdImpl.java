// Stand-in for Mobile Ads' interstitial ad implementation (an obfuscated internal class; readable name here).
package client;

import android.app.Activity;

import interstitial.Interstitial;

public final class InterstitialAdImpl extends Interstitial {
    public AdManagerService service;

    @Override
    public void show(Activity activity) {}
}
