// Stand-in for Mobile Ads' logger.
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
}
