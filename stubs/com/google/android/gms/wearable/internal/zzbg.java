// Stand-in for Play services' listener-service client holder: keeps the owner it was made for.
package com.google.android.gms.wearable.internal;

public final class zzbg {
    public final Object zza;

    public zzbg(Object owner) {
        this.zza = owner;
    }
}
