// Stand-in for androidx.work's ListenableWorker.Result.Retry (renamed).
package results;

public final class RetryResult {
}
