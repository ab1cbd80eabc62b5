package app.reflect;

import java.io.Serializable;

/**
 * A wrapper for a reference type that allows storing the reference to an object in a field and passing this wrapper around.
 */
public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public final String toString() {
        // Gives "null" when no element is held, because String.valueOf handles null.
        return String.valueOf(element);
    }
}
