// Stand-in for firebase-components' Deferred.DeferredHandler (renamed).
package deferred;

public interface DeferredHandler {
}
