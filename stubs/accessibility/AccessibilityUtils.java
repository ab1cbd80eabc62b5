// Stand-in for Material's accessibility timeout helper (renamed): the user's recommended timeout for a duration.
package accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils {
    private AccessibilityUtils() {}

    public static int getRecommendedTimeout(Context context, int duration) {
        if (duration <= 0) return duration;
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
        return manager == null ? duration : manager.getRecommendedTimeoutMillis(duration,
                AccessibilityManager.FLAG_CONTENT_TEXT | AccessibilityManager.FLAG_CONTENT_CONTROLS);
    }
}
