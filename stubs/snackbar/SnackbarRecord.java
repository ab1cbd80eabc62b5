// Stand-in for Material's SnackbarManager.SnackbarRecord (renamed): one queued snackbar and how long it shows.
package snackbar;

import java.lang.ref.WeakReference;

public class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
