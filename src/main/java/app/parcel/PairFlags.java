/*
 * Holds an int key and a boolean flag and writes them as fields 1 and 2 of a framed parcel object.
 * It compares by value, so instances can serve as map keys or set members.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

import java.util.Arrays;

public final class PairFlags extends SafeParcelBase {
    public static final Parcelable.Creator<PairFlags> CREATOR = new IndexedParcelCreator(0);
    public final boolean active;
    public final int key;

    public PairFlags(int key, boolean active) {
        this.key = key;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.key);
        ParcelWriter.writeBoolean(parcel, 2, this.active);
        ParcelWriter.finishObject(parcel, start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this check and yields false.
        if (!(obj instanceof PairFlags)) {
            return false;
        }
        PairFlags pairFlags = (PairFlags) obj;
        int otherKey = pairFlags.key;
        return this.key == otherKey && this.active == pairFlags.active;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent; for key
        // 5 and active true, Arrays.hashCode gives 31*(31+5)+1231 = 2347.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.key), Boolean.valueOf(this.active)});
    }
}
