// Stand-in for Play services' wearable CapabilityClient: which reachable nodes advertise a capability.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.WearableHost;

import java.util.ArrayList;
import java.util.Set;

import app.parcel.CapabilityInfoParcel;

public final class CapabilityClient {
    private final Context context;

    CapabilityClient(Context context) {
        this.context = context;
    }

    /**
     * Ignores filter, and the task completes before return, unlike Play services' asynchronous
     * call.
     */
    public Task<CapabilityInfo> getCapability(String name, int filter) {
        Set nodes = WearableHost.capabilityNodes(context, name);
        Task<CapabilityInfo> task = new Task<>();
        task.setResult(new CapabilityInfoParcel(name, new ArrayList(nodes)));
        return task;
    }
}
