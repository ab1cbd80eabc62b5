// Stand-in for Room's MultiInstanceInvalidationClient (renamed).
package invalidation;

public final class TrackerClient {
    public final TableTracker tracker = new TableTracker();
}
