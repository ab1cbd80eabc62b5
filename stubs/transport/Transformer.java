// Stand-in for Google datatransport's Transformer.
package transport;

public interface Transformer<T, U> {
    U apply(T value);
}
