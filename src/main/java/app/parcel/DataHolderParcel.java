/*
 * Pairs a name with a DataHolder for transport; unlike the other parcels here, its fields start at
 * id 1, with the name under 1 and the holder as a nested parcelable under 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import safeparcel.ParcelWriter;

public final class DataHolderParcel extends parcelbase.ParcelBase {
    /**
     * Decoding is handled by TypedParcelCreator2 with index 13.
     */
    public static final Parcelable.Creator<DataHolderParcel> CREATOR = new TypedParcelCreator2(13);

    public final String name;

    public final DataHolder dataHolder;

    public DataHolderParcel(String str, DataHolder dataHolder) {
        this.name = str;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeParcelable(parcel, 2, this.dataHolder, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
