// Stand-in for Play services' DataClient.GetFdForAssetResponse: wraps the getFdForAsset answer.
package com.google.android.gms.wearable.internal;

public final class zzdg {
    public final zzcy zza;

    public zzdg(zzcy result) {
        this.zza = result;
    }
}
