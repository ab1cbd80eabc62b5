// Stand-in for firebase-common's CustomThreadFactory settings (renamed).
package executors;

public final class ThreadSettings {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
