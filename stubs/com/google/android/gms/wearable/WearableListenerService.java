// Stand-in for Play services' WearableListenerService: the base a watch-side listener service extends; its binder (zzag) hands events to its handler (zzs).
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    /** The service's event handler, set when it is created. */
    volatile zzs handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataItemBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
