// Stand-in for Google datatransport's schedule-done callback (merged, by kind).
package core;

public final class ScheduleCallback {
    public final int kind;
    public Exception error;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception e) {
        error = e;
    }
}
