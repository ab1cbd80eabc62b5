// Stand-in for the measurement SDK's settable future (renamed).
package executors;

public final class DelegatingResult implements resolvable.CompletableResult {
    public static int stateFlag;
    public volatile Object value;

    /**
     * Accepts repeated sets, unlike a real settable future.
     */
    @Override
    public boolean set(Object value) {
        this.value = value;
        return true;
    }

    @Override
    public boolean setException(Throwable error) {
        this.value = error;
        return true;
    }
}
