// Stand-in for androidx.work's ConstraintTrackingWorker: its lock, retry flag and result.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final futures.SettableResult future = new futures.SettableResult();
}
