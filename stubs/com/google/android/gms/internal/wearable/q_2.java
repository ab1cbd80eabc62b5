// Stand-in for Play services' wearable parcel helper (obfuscated q_2).
package com.google.android.gms.internal.wearable;

public final class q_2 {
    public static final int a = 0;

    private q_2() {}
}
