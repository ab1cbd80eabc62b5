// Stand-in for Play services' PendingResult (BasePendingResult): a call whose result is set once and awaited.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class PendingResult {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<Runnable> callbacks = new ArrayList<>();
    private volatile Object result;

    /** Runs the call against the in-process Wearable host, which sets its result. */
    public abstract void run(GoogleApiClient client);

    public final void setResult(Object result) {
        List<Runnable> toRun;
        synchronized (callbacks) {
            if (this.result != null) return;
            this.result = result;
            latch.countDown();
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    public final Object await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Runs the callback once the result is set (at once if it already is). */
    public final void whenReady(Runnable callback) {
        synchronized (callbacks) {
            if (result == null) {
                callbacks.add(callback);
                return;
            }
        }
        callback.run();
    }

    public final Object getResultNow() {
        return result;
    }
}
