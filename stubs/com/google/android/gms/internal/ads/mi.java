// Stand-in for Mobile Ads' client-side flags (obfuscated name): all off.
package com.google.android.gms.internal.ads;

public final class mi {
    public static final mi a = new mi();
    public static final mi b = new mi();
    public static final mi d = new mi();

    public Object j() {
        return Boolean.FALSE;
    }
}
