// Stand-in for androidx.arch.core's SafeIterableMap iterator (renamed).
package collections;

/**
 * Lacks androidx's tolerance of removal mid-iteration.
 */
public final class SafeMapIterator implements java.util.Iterator {
    private final java.util.Iterator delegate;

    public SafeMapIterator(java.util.Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
