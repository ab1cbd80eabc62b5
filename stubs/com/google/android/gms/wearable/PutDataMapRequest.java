// Stand-in for Play services' wearable PutDataMapRequest: builds the DataMap to put at a path.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class PutDataMapRequest {
    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(new Uri.Builder().scheme("wear").path(path).build(), dataMap);
    }
}
