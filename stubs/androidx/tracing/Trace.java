// Stand-in for the checks the service inlines from Play services' Preconditions and Tasks.await, under the name it calls (androidx.tracing.Trace).
package androidx.tracing;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

public final class Trace {
    private Trace() {}

    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** The result of a completed task, or its failure as an ExecutionException. */
    public static Object zza(Task<?> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }
}
