// Stand-in for the window set-up helper (renamed): draws the status and navigation bars in the screen's background colour.
package display;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Window;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static void configure(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
