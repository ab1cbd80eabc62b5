// Stand-in for WorkManager's ListenableWorker.Result: how a Worker ended.
package jobs;

public abstract class WorkResult {
}
