// Stand-in for Play services' wearable data event as delivered to a listener service.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

public final class zzdj implements DataEvent {
    private final int type;
    private final DataItem dataItem;

    public zzdj(int type, DataItem dataItem) {
        this.type = type;
        this.dataItem = dataItem;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public DataItem getDataItem() {
        return dataItem;
    }
}
