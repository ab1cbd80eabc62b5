// Stand-in for Play services' getFdForAsset answer: the status, the asset's file descriptor (zzb), its stream once opened (zzc) and whether it was released (zzd).
package com.google.android.gms.wearable.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;

public final class zzcy implements Result {
    public final Status zza;
    public final ParcelFileDescriptor zzb;
    public InputStream zzc;
    public boolean zzd;

    public zzcy(Status status, ParcelFileDescriptor fd) {
        this.zza = status;
        this.zzb = fd;
    }

    @Override
    public Status getStatus() {
        return zza;
    }
}
