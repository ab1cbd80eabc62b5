// Stand-in for Room's MultiInstanceInvalidationService (renamed).
package invalidation;

public final class TrackerService {
    public static int stateFlag;

    private TrackerService() {}
}
