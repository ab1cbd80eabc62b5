package app.ads;

import android.app.Activity;

/**
 * Wraps one Activity reference that is fixed at construction.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
