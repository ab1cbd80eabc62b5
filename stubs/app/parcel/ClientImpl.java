// Stand-in for Play services' Wearable client implementation (renamed app.parcel.ClientImpl): holds the Wearable service proxy.
package app.parcel;

import android.content.Context;

import com.google.android.gms.wearable.Wearable;

import api.ApiClient;
import api.ApiSettings;

public final class ClientImpl extends ApiClient {
    public ClientImpl(Context context) {
        super(context, Wearable.API, null, ApiSettings.DEFAULT);
    }

    public WearableProxy getService() {
        return new WearableProxy(context);
    }
}
