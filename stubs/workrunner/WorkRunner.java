// Stand-in for androidx.work's WorkerWrapper (renamed).
package workrunner;

public final class WorkRunner {
    public final futures.SettableResult resultFuture = new futures.SettableResult();
}
