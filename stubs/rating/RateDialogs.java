// Stand-in for the rate-dialog library's factory (renamed).
package rating;

import android.content.Context;

import dialogs.RateDialog;

public final class RateDialogs {
    private RateDialogs() {}

    public static RateDialog create(Context context) {
        return new RateDialog(context);
    }
}
