// Stand-in for Room's InvalidationTracker.Observer (renamed).
package invalidation;

public class TableObserver {
}
