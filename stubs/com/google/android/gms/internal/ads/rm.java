// Stand-in for Mobile Ads' interstitial ad implementation (obfuscated name).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import client.AdManagerService;
import interstitial.Interstitial;

public final class rm extends Interstitial {
    public AdManagerService c;

    @Override
    public void show(Activity activity) {}
}
