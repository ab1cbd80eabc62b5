// Stand-in for Mobile Ads' signal request parcel (obfuscated name).
package com.google.android.gms.internal.ads;

public final class yt {
}
