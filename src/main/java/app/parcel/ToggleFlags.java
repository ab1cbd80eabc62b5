/*
 * Holds a count and a boolean and writes them into a Parcel as fields 2 and 3 of one framed
 * object; TypedParcelCreator(27) is the CREATOR used to rebuild it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.TypedParcelCreator;

import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ToggleFlags extends SafeParcelBase {
    public static final Parcelable.Creator<ToggleFlags> CREATOR = new TypedParcelCreator(27);
    public final int count;
    public final boolean flag;

    public ToggleFlags(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to finishObject after the last field is
        // written.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeBoolean(parcel, 3, this.flag);
        ParcelWriter.finishObject(parcel, start);
    }
}
