// Stand-in for WorkManager: enqueued requests run their Worker, in order, on the main looper's next turn.
package scheduling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import java.util.ArrayList;
import java.util.List;
import jobs.WorkRequest;
import jobs.WorkResult;

public final class WorkScheduler {
    private static final String TAG = "WM-WorkerWrapper";
    private static WorkScheduler instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WorkScheduler(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new scheduler replaces the old one when the application context differs, while
        // WorkManager keeps one process-wide instance.
        if (instance == null || instance.appContext != appContext) {
            instance = new WorkScheduler(appContext);
        }
        return instance;
    }

    public Continuation beginWith(List<WorkRequest> requests) {
        return new Continuation(new ArrayList<>(requests));
    }

    /** Requests begun together; enqueue hands them to the scheduler. */
    public final class Continuation {
        private final List<WorkRequest> requests;

        Continuation(List<WorkRequest> requests) {
            this.requests = requests;
        }

        public void enqueue() {
            for (WorkRequest request : requests) {
                // Each request runs on the main thread here, while WorkManager runs a Worker's
                // doWork on a background executor.
                handler.post(() -> run(request));
            }
        }
    }

    private void run(WorkRequest request) {
        try {
            Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(request.id));
            WorkResult result = worker.doWork();
            // The result is only logged, while WorkManager reschedules work whose result asks for
            // a retry.
            Log.i(TAG, "Worker result " + result + " for Work [ id=" + request.id + ", tags={ "
                    + request.workerClass.getName() + " } ]");
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Work [ id=" + request.id + " ] failed", e);
        }
    }
}
