// Stand-in for the buffer of data events the Wearable host hands a listener service.
package com.google.android.gms.wearable;

import java.util.Iterator;
import java.util.List;

public final class DataItemBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;

    public DataItemBuffer(List<DataEvent> events) {
        this.events = events;
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }
}
