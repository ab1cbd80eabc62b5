// Stand-in for Mobile Ads' logger and Play Billing's null check, both under this renamed name.
package util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void requireNonNull(Object value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
    }
}
