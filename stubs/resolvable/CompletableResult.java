// Stand-in for a settable future (renamed).
package resolvable;

public interface CompletableResult {
    boolean set(Object value);

    boolean setException(Throwable error);
}
