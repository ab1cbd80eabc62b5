// Stand-in for UMP's retry-request failure listener: the retry is over.
package consent;

import com.google.android.ump.FormError;

import events.EventListener;

public final class ConsentFailureListener implements EventListener {
    private final ConsentInfo info;

    public ConsentFailureListener(int kind, ConsentInfo info) {
        this.info = info;
    }

    @Override
    public void onEvent(FormError error) {
        synchronized (info.retryLock) {
            info.retryInProgress = false;
        }
    }
}
