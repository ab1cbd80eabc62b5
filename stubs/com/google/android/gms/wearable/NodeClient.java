// Stand-in for Play services' wearable NodeClient: the nodes connected to this device.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.WearableHost;

import java.util.ArrayList;
import java.util.List;

public final class NodeClient {
    private final Context context;

    NodeClient(Context context) {
        this.context = context;
    }

    public Task<List<Node>> getConnectedNodes() {
        Task<List<Node>> task = new Task<>();
        task.setResult(new ArrayList<>(WearableHost.connectedNodes(context)));
        return task;
    }
}
