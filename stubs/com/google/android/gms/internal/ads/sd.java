// Stand-in for Mobile Ads' app-open load callback wrapper (obfuscated name).
package com.google.android.gms.internal.ads;

import loading.LoadCallback;

public final class sd {
    public final LoadCallback callback;
    public final String adUnitId;

    public sd(LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
