// Stand-in for Play services' Wearable entry point: its API and the clients, all answered by the in-process Wearable host.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = new Api("Wearable.API");

    private Wearable() {}

    public static DataClient getDataClient(Context context) {
        return new DataClient(context);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient(context);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient(context);
    }
}
