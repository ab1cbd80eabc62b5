/*
 * Holds a capability name and its list of member entries, written under field ids 2 and 3 and read
 * back from the same ids by the CREATOR. getMemberSet builds a HashSet from the list once, under
 * the lock, and caches it, while equality and hashing use only the name and the list.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import safeparcel.ParcelWriter;

public final class CapabilityInfoParcel extends parcelbase.ParcelBase implements com.google.android.gms.wearable.CapabilityInfo {
    public static final Parcelable.Creator<CapabilityInfoParcel> CREATOR = safeparcel.ParcelReader.creator(f -> new CapabilityInfoParcel(f.readString(2), f.readList(3)), CapabilityInfoParcel[]::new);
    public final List members;
    public HashSet memberSet;
    public final String name;
    public final Object lock = new Object();

    /**
     * Both values are stored before checkNotNull runs, but a null name or list still throws, so no
     * constructed instance holds either as null.
     */
    public CapabilityInfoParcel(String str, ArrayList arrayList) {
        this.name = str;
        this.members = arrayList;
        this.memberSet = null;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(str);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(arrayList);
    }

    @Override
    public final Set getMemberSet() {
        HashSet hashSet;
        synchronized (this.lock) {
            // Built on the first call and reused afterwards, so later changes to the list don't
            // reach the set; duplicate entries collapse into one.
            if (this.memberSet == null) {
                this.memberSet = new HashSet(this.members);
            }
            hashSet = this.memberSet;
        }
        return hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CapabilityInfoParcel.class == obj.getClass()) {
            CapabilityInfoParcel capabilityInfoParcel = (CapabilityInfoParcel) obj;
            String str3 = this.name;
            if (str3 != null ? !str3.equals(capabilityInfoParcel.name) : capabilityInfoParcel.name != null) {
                return false;
            }
            List list = this.members;
            List list2 = capabilityInfoParcel.members;
            // List equality depends on order, so the same members in another order make two
            // instances unequal.
            if (list != null ? !list.equals(list2) : list2 != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int listHash = 0;
        int hashCode = str != null ? str.hashCode() : 0;
        List list = this.members;
        if (list != null) {
            listHash = list.hashCode();
        }
        // Example: a null name and an empty ArrayList give (0 + 31) * 31 + 1 = 962, as an empty
        // ArrayList hashes to 1.
        return ((hashCode + 31) * 31) + listHash;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.members);
        return "CapabilityInfo{" + this.name + ", " + valueOf + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeList(parcel, 3, this.members);
        ParcelWriter.finishHeader(parcel, start);
    }
}
