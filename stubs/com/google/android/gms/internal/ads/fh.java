// Stand-in for a Mobile Ads flag key (obfuscated name).
package com.google.android.gms.internal.ads;

public final class fh {
    public final String key;

    public fh(String key) {
        this.key = key;
    }
}
