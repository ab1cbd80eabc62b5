// Stand-in for androidx.work's ConstraintTracker (renamed).
package trackers;

public final class StateTracker {
    public Object currentState;
}
