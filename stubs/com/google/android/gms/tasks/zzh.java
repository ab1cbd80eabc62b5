// Stand-in for Play services' task completion listener (success, failure or cancel form): on completion it opens the await latch on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzh implements Runnable {
    private final Executor executor;
    private final zzad listener;
    public final Object kind;

    public zzh(Executor executor, zzad listener, Object kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    public zzh(Executor executor, zzad listener) {
        this(executor, listener, "canceled");
    }

    @Override
    public void run() {
        executor.execute(listener.zza::countDown);
    }
}
