// Stand-in for UMP's retry-request success listener: the retry is over.
package consent;

public final class ConsentSuccessListener implements ConsentUpdateListener {
    private final ConsentInfo info;

    public ConsentSuccessListener(ConsentInfo info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (info.retryLock) {
            info.retryInProgress = false;
        }
    }
}
