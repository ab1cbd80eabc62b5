// Stand-in for androidx.work's ConstraintTrackingWorker: its lock (E), retry flag (F) and result (G).
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object E = new Object();
    public volatile boolean F;
    public final futures.SettableResult G = new futures.SettableResult();
}
