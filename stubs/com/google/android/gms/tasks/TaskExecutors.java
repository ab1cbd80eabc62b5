// Stand-in for Play services' TaskExecutors: zza runs a listener on the calling thread.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor zza = Runnable::run;

    private TaskExecutors() {}
}
