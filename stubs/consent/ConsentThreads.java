// Stand-in for UMP's main-thread helpers.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called on the main thread.");
    }
}
