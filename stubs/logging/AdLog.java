// Stand-in for Mobile Ads' logger (also named util.LogUtils), with Play Billing's null check that shares that name.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void logFailure(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logRemoteFailure(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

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
