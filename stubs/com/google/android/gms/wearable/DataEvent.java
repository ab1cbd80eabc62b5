// Stand-in for Play services' wearable DataEvent: a data item that changed or was deleted.
package com.google.android.gms.wearable;

public interface DataEvent {
    int TYPE_CHANGED = 1;

    int getType();

    DataItem getDataItem();
}
