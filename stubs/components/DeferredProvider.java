// Stand-in for firebase-components' OptionalProvider (renamed).
package components;

public final class DeferredProvider {
    public static final providers.ValueProvider emptyDelegate = () -> null;
    public providers.ValueProvider delegate = emptyDelegate;
    /**
     * Starts null here; Firebase's starts with a no-op handler.
     */
    public deferred.DeferredHandler handler;
}
