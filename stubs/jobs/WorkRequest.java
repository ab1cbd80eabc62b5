// Stand-in for WorkManager's OneTimeWorkRequest: one run of a Worker class, under its own id.
package jobs;

import androidx.work.Worker;
import java.util.UUID;

public final class WorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends Worker> workerClass;

    WorkRequest(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }
}
