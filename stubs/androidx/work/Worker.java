// Stand-in for androidx.work.Worker: work that runs synchronously in doWork.
package androidx.work;

import android.content.Context;
import jobs.WorkResult;

public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public Worker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public abstract WorkResult doWork();
}
