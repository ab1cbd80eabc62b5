// Stand-in for Mobile Ads' mediation adapter creator (obfuscated name).
package com.google.android.gms.internal.ads;

public final class zn {
}
