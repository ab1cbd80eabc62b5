// Stand-in for Room's InvalidationTracker (renamed): its observer map.
package invalidation;

import collections.SafeMapIterator;

public final class TableTracker {
    private final java.util.Map<TableObserver, ObserverEntry> observers = new java.util.LinkedHashMap<>();
    public final Iterable observerMap = () -> new SafeMapIterator(observers.entrySet().iterator());
}
