// Stand-in for androidx.core.app.ActivityCompat.requestPermissions (renamed).
package permissions;

import android.app.Activity;

public final class PermissionHelper {
    private PermissionHelper() {}

    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Skips ActivityCompat's API-level and empty-permission checks.
        activity.requestPermissions(permissions, requestCode);
    }
}
