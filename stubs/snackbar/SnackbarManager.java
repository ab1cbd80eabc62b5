// Stand-in for Material's SnackbarManager: shows one snackbar at a time and hides it after its duration.
package snackbar;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        SnackbarManager manager = getInstance();
        synchronized (manager.lock) {
            if (manager.currentSnackbar == message.obj || manager.nextSnackbar == message.obj) {
                manager.cancelSnackbarLocked((SnackbarRecord) message.obj, 2);
            }
        }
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

    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) return;
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), millis);
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        if (record == currentSnackbar) {
            currentSnackbar = null;
            if (nextSnackbar != null) showNextSnackbarLocked();
        }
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
        scheduleTimeoutLocked(currentSnackbar);
    }
}
