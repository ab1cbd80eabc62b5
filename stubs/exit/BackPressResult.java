// Stand-in for the exit-prompt library's back-press handler (renamed): this stand-in has no exit prompt, so it leaves every press to the screen.
package exit;

import android.app.Activity;

public final class BackPressResult {
    public final Activity activity;

    public BackPressResult(Activity activity) {
        this.activity = activity;
    }

    /** True when the press was taken by a prompt. */
    public boolean handle(Activity activity, boolean showPrompt) {
        return false;
    }
}
