/*
 * Describes a node by id, display name, hop count and nearby flag, written under field ids 2 to 5.
 * Identity is the id alone: equals and hashCode ignore the other three fields.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;

public final class NodeParcel extends parcelbase.ParcelBase implements com.google.android.gms.wearable.Node {
    /**
     * The lambda reads fields in constructor order (2, 4, 3, 5), not in id order, so the hop count
     * from field 4 lands in the second argument.
     */
    public static final Parcelable.Creator<NodeParcel> CREATOR = safeparcel.ParcelReader.creator(f -> new NodeParcel(f.readString(2), f.readInt(4), f.readString(3), f.readBoolean(5)), NodeParcel[]::new);
    public final String displayName;

    public final String id;

    public final boolean isNearby;
    /**
     * Stored from the constructor's hops argument and printed as hops by toString.
     */
    public final int receiver;

    public NodeParcel(String str, int hops, String str2, boolean nearby) {
        this.id = str;
        this.displayName = str2;
        this.receiver = hops;
        this.isNearby = nearby;
    }

    @Override
    public final String getId() { return id; }

    @Override
    public final String getDisplayName() { return displayName; }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false; the id must be non-null,
        // since both equals and hashCode dereference it.
        if (!(obj instanceof NodeParcel)) {
            return false;
        }
        return ((NodeParcel) obj).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "Node{" + this.displayName + ", id=" + this.id + ", hops=" + this.receiver + ", isNearby=" + this.isNearby + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.id);
        ParcelWriter.writeString(parcel, 3, this.displayName);
        ParcelWriter.writeInt(parcel, 4, this.receiver);
        ParcelWriter.writeBoolean(parcel, 5, this.isNearby);
        ParcelWriter.finishHeader(parcel, start);
    }
}
