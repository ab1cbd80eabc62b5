// Stand-in for Play services' listener-service binder: what the Wearable host calls, handing each event to the service's handler.
package com.google.android.gms.wearable;

import android.os.Binder;

public final class zzag extends Binder {
    private final WearableListenerService service;

    public zzag(WearableListenerService service) {
        this.service = service;
    }

    public void onDataChanged(DataItemBuffer events) {
        zzs handler = service.handler;
        if (handler != null) handler.deliver(() -> service.onDataChanged(events));
    }

    public void onMessageReceived(MessageEvent event) {
        zzs handler = service.handler;
        if (handler != null) handler.deliver(() -> service.onMessageReceived(event));
    }
}
