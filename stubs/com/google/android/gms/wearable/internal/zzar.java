// Stand-in for Play services' merged Wearable client (mode 1: data client), built on the GoogleApi stand-in.
package com.google.android.gms.wearable.internal;

import android.content.Context;

import com.google.android.gms.wearable.Wearable;

import api.ApiClient;
import api.ApiSettings;

public final class zzar extends ApiClient {
    public zzar(Context context, ApiSettings settings, int mode) {
        super(context, Wearable.API, null, settings);
    }
}
