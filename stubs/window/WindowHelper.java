// Stand-in for the window set-up helper of the screens: the content draws under a transparent status bar.
package window;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class WindowHelper {
    public static void configure(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
