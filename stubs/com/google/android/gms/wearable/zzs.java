// Stand-in for Play services' listener-service handler: runs each delivered event on the service's own looper.
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

public final class zzs extends Handler {
    private final WearableListenerService service;
    private volatile boolean stopped;

    public zzs(WearableListenerService service, Looper looper) {
        super(looper);
        this.service = service;
        service.handler = this;
    }

    void deliver(Runnable event) {
        if (!stopped) post(event);
    }

    /** Stops taking events once the service is destroyed. */
    public void zzd() {
        stopped = true;
        removeCallbacksAndMessages(null);
    }
}
