// Stand-in for Joda-Time's DateTimeUtils (its time-zone names holder).
package time;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeUtils {
    public static final AtomicReference<Object> reference = new AtomicReference<>();
}
