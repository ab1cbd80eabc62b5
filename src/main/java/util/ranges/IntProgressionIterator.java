/*
 * Walks an int progression from first to last by step, in either direction, and is read-only.
 */
package util.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean code;
        // A positive step needs first <= last and any other step needs first >= last, else hasMore
        // starts false; for 5, 1, -2 hasMore is true.
        if (step > 0) {
            if (first > last) {
                code = false;
            } else {
                code = true;
            }
        } else {
            if (first < last) {
                code = false;
            } else {
                code = true;
            }
        }
        hasMore = code;
        // An empty progression starts at its end so no value is ever produced
        if (code == false) {
            first = last;
        }
        next = first;
    }
    public final Object nextValue() {
        int i = next;
        // The end is found by exact equality with last, so last must be first plus a whole number
        // of steps. On reaching it, the value is returned once and hasMore is cleared; for 1, 5, 2
        // the values are 1, 3, 5.
        if (i == last) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next = step + i;
        }
        return i;
    }
    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    @Override
    public final boolean hasNext() {
        return hasMore;
    }
    @Override
    public final Object next() {
        return nextValue();
    }
    @Override
    public final void remove() {
        // throwReadOnly always throws, so the line after it never runs.
        throwReadOnly();
        throw null;
    }
}
