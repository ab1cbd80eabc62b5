// Stand-in for Google datatransport's TransportRuntime.
package runtime;

import scheduling.DefaultScheduler;
import time.Clock;

public final class TransportRuntime implements TransportInternal {
    public final Object eventClock = (Clock) System::currentTimeMillis;
    public final Object uptimeClock = (Clock) android.os.SystemClock::elapsedRealtime;
    public final Object scheduler = new DefaultScheduler();
}
