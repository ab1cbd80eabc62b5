/*
 * Adapts a CapabilityInfoParcel to the CapabilityInfo interface by keeping the member set the
 * parcel returns at construction and handing back that same reference.
 */
package app.parcel;

import java.util.Set;

import com.google.android.gms.wearable.CapabilityInfo;

public final class EntrySet implements CapabilityInfo {

    public final Set memberSet;

    public EntrySet(CapabilityInfoParcel capabilityInfoParcel) {
        this.memberSet = capabilityInfoParcel.getMemberSet();
        String name = capabilityInfoParcel.name;
    }

    @Override
    public final Set getMemberSet() {
        return this.memberSet;
    }
}
