// Stand-in for Play services' wearable DataClient: puts data items through the in-process Wearable host.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.WearableHost;

public final class DataClient {
    private final Context context;

    DataClient(Context context) {
        this.context = context;
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        Task<DataItem> task = new Task<>();
        task.setResult(WearableHost.putDataItem(context, request));
        return task;
    }
}
