// Stand-in for Material's accessibility timeout helper (API 29+).
package accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils {
    public static int getRecommendedTimeout(Context context, int duration) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_CONTROLS
                | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
