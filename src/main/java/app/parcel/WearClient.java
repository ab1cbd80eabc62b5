/*
 * Configures an ApiClient for the Wearable API with default options, either from a plain Context
 * or from an activity that is passed as both of the first two superclass arguments.
 */
package app.parcel;

import android.content.Context;

import api.ApiSettings;
import dialogs.MessageDialogConfig;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import wearableapi.ApiOptions;
import com.google.android.gms.wearable.Wearable;

public final class WearClient extends api.ApiClient {
    /**
     * Each client gets its own MessageDialogConfig instance.
     */
    public final Object helper = new MessageDialogConfig();

    public WearClient(Context context, ApiSettings apiSettings, int mode) {
        super(context, Wearable.API, ApiOptions.DEFAULT, apiSettings);
    }

    public WearClient(SciFiBaseActivity sciFiBaseActivity, ApiSettings apiSettings) {
        super(sciFiBaseActivity, sciFiBaseActivity, Wearable.API, ApiOptions.DEFAULT, apiSettings);
    }
}
