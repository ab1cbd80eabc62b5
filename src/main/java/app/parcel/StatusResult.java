/*
 * Pairs a Status with an optional capability object; SiciWearRequest builds it with a null
 * capability on failure, and only the status is exposed through Result.
 */
package app.parcel;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.CapabilityInfo;

public final class StatusResult implements Result {

    public final Status status;

    public final CapabilityInfo capabilityInfo;

    public StatusResult(Status status, EntrySet entrySet) {
        this.status = status;
        this.capabilityInfo = entrySet;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
