// Stand-in for Play services' wearable DataMapItem: the DataMap of a data item.
package com.google.android.gms.wearable;

public final class DataMapItem {
    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(((PutDataRequest) item).dataMap);
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
