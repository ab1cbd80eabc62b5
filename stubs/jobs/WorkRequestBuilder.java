// Stand-in for WorkManager's OneTimeWorkRequest.Builder: a request to run the given Worker once.
package jobs;

import androidx.work.Worker;

public final class WorkRequestBuilder {
    private final Class<? extends Worker> workerClass;

    public WorkRequestBuilder(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    public WorkRequest build() {
        return new WorkRequest(workerClass);
    }
}
