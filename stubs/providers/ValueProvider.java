// Stand-in for firebase-components' Provider (renamed).
package providers;

public interface ValueProvider {
    Object get();
}
