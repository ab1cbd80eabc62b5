// Stand-in for WorkManager's ListenableWorker.Result.Success: the work is done, with its output data.
package jobs;

public final class SuccessResult extends WorkResult {
    private final WorkData outputData;

    public SuccessResult(WorkData outputData) {
        this.outputData = outputData;
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
