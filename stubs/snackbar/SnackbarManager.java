// Stand-in for Material's SnackbarManager (renamed): shows one snackbar at a time and hides it when its time is up.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        timedOut((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    public boolean isCurrentSnackbarLocked(SnackbarCallback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** -1 short, 0 long, -2 until dismissed, else milliseconds. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) return;
        long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) return;
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        SnackbarCallback callback = currentSnackbar.callback.get();
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
        // The timeout starts as soon as show returns, while Material's SnackbarManager starts it
        // only when the bar reports onShown after its entry animation.
        scheduleTimeoutLocked(currentSnackbar);
    }

    /** The snackbar has left the screen: the next one may show. */
    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    private void timedOut(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) cancelSnackbarLocked(record, 2);
        }
    }
}
