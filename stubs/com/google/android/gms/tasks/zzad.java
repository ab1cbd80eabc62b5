// Stand-in for Play services' Tasks.await listener: its latch (zza) opens when the awaited task completes.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;

public final class zzad {
    public final CountDownLatch zza = new CountDownLatch(1);
    public final Object zzb;

    public zzad(Object owner) {
        this.zzb = owner;
    }
}
