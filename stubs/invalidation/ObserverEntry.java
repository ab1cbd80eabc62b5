// Stand-in for Room's ObserverWrapper (renamed).
package invalidation;

public class ObserverEntry {
}
