// Stand-in for Handler.createAsync as the profile installer calls it (renamed).
package profiling;

public final class AsyncHandlers {
    private AsyncHandlers() {}

    public static android.os.Handler createAsync(android.os.Looper looper) {
        return android.os.Handler.createAsync(looper);
    }
}
