// Stand-in for Mobile Ads' signal generator state and its trace recorder.
package signals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import wrappers.InstanceWrapper;

public final class SignalGenerator {
    public final AtomicBoolean generated = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
    public boolean appendCounter;
    public String counterKey;
    public boolean appendUserAgent;
    public String userAgentKey;
    public String userAgent;
    public Context context;
    public final VersionInfo versionInfo = new VersionInfo();

    public static final class VersionInfo {
        public String version = "";
    }

    public static final class Tracker {
        public final List<SignalTraceEvent> events = new ArrayList<>();

        public void add(SignalTraceEvent event) { events.add(event); }

        public void clear() { events.clear(); }
    }

    public static Tracker createTracker(InstanceWrapper context, SignalRequestParcel request) {
        return context == null ? null : new Tracker();
    }
}
