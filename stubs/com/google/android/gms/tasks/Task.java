// Stand-in for Play services' Task: completes once with a result or an exception; listeners queued in zzb run on completion (zzi).
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Has no cancellation state, unlike Play services' Task.
 */
public class Task<T> {
    /** The lock guarding completion. */
    public final Object zza = new Object();
    /** The queue of listeners waiting for completion. */
    public final ListenerQueue zzb = new ListenerQueue();
    /** Whether the task has completed. */
    public boolean zzc;
    private T result;
    private Exception exception;

    public final boolean isSuccessful() {
        synchronized (zza) {
            return zzc && exception == null;
        }
    }

    public final T getResult() {
        synchronized (zza) {
            if (!zzc) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public final Exception getException() {
        synchronized (zza) {
            return exception;
        }
    }

    /**
     * Runs the listener on the calling thread, or on the thread that completes the task, where
     * Play services posts it to the main thread.
     */
    public final Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        zzb.zza(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        zzi();
        return this;
    }

    public final void setResult(T value) {
        synchronized (zza) {
            if (zzc) throw new IllegalStateException("Task is already complete");
            zzc = true;
            result = value;
        }
        zzi();
    }

    public final void setException(Exception e) {
        synchronized (zza) {
            if (zzc) throw new IllegalStateException("Task is already complete");
            zzc = true;
            exception = e;
        }
        zzi();
    }

    /** Runs the queued listeners if the task has completed. */
    public final void zzi() {
        synchronized (zza) {
            if (!zzc) return;
        }
        zzb.flush();
    }

    public static final class ListenerQueue {
        private final Queue<Runnable> queue = new ArrayDeque<>();

        public void zza(Runnable listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        void flush() {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) return;
                next.run();
            }
        }
    }

    public static final class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}
