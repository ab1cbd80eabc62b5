// Stand-in for androidx.work's WorkForegroundRunnable (renamed).
package foreground;

public final class ForegroundUpdateTask {
    public final futures.SettableResult future = new futures.SettableResult();
    public Worker worker;

    public interface Worker {
        java.util.concurrent.Future getForegroundInfoAsync();
    }
}
