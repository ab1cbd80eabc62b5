// Stand-in for Play services' wearable PutDataRequest: a path and its DataMap, as put and as stored.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class PutDataRequest implements DataItem {
    final Uri uri;
    final DataMap dataMap;

    public PutDataRequest(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
