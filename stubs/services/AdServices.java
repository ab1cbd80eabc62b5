// Stand-in for Mobile Ads' service registry: crash reporter and user-agent helper.
package services;

import android.content.Context;
import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final CrashReporter crashReporter = new CrashReporter();
    public final Util util = new Util();

    public static final class CrashReporter {
        public void recordException(String where, Throwable t) {
            Log.w("Ads", where, t);
        }

        public void reportException(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }

    public static final class Util {
        public String createUserAgent(Context context, String version) {
            return System.getProperty("http.agent", "") + " (Mobile; " + version + ")";
        }
    }
}
