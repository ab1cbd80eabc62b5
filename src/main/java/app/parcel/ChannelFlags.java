/*
 * Holds an int code and two booleans and writes them into a Parcel as one framed object, with the
 * code as field 2 and the flags as fields 3 and 4. The static CREATOR, built from
 * TypedParcelCreator(26), is what Parcelable consumers use to rebuild instances.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.TypedParcelCreator;

import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ChannelFlags extends SafeParcelBase {
    public static final Parcelable.Creator<ChannelFlags> CREATOR = new TypedParcelCreator(26);
    public final int code;
    public final boolean enabled;
    public final boolean visible;

    public ChannelFlags(int code, boolean enabled, boolean visible) {
        this.code = code;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObject needs the position that beginObject returned, so these two calls must
        // bracket every field write.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeBoolean(parcel, 4, this.visible);
        ParcelWriter.finishObject(parcel, start);
    }
}
