// Stand-in for Joda-Time's DateTime.
package time;

import timebase.BaseTimePoint;

public final class TimePoint extends BaseTimePoint {
    public TimePoint(long millis) {
        super(millis, Chronology.ISO);
    }

    public TimePoint(long millis, Chronology chronology) {
        super(millis, chronology);
    }
}
