// Stand-in for Play services' GoogleApiAvailability check: services are available, so no error dialog.
package playservices;

import android.app.Activity;

public final class PlayServices {
    public static final int SUCCESS = 0;

    public static int isGooglePlayServicesAvailable(Activity activity) {
        return SUCCESS;
    }

    public static boolean isAvailableOrPrompt(Activity activity, Object cancelListener, int dialogStyle) {
        return isGooglePlayServicesAvailable(activity) == SUCCESS;
    }
}
