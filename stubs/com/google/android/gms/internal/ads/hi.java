// Stand-in for Mobile Ads' client-side flags (obfuscated name): all off.
package com.google.android.gms.internal.ads;

public final class hi {
    public static final hi e = new hi();

    public Object j() {
        return Boolean.FALSE;
    }
}
