// Stand-in for the exit-prompt library's entry (renamed): the back-press handler of an activity.
package navigation;

import android.app.Activity;

import exit.BackPressResult;

public final class BackPressHelper {
    private BackPressHelper() {}

    public static BackPressResult get(Activity activity) {
        return new BackPressResult(activity);
    }
}
