// Stand-in for androidx.work's SettableFuture (renamed): value, set, setFuture, cancel.
package futures;

public final class SettableResult {
    public volatile Object value;

    /**
     * Always accepts, unlike SettableFuture, which refuses once completed.
     */
    public boolean set(Object result) {
        value = result;
        return true;
    }

    public boolean setFuture(java.util.concurrent.Future future) {
        value = future;
        return true;
    }

    public boolean cancel(boolean interrupt) {
        value = new FutureCancellation();
        return true;
    }
}
