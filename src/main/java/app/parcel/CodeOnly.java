/*
 * Wraps a single int and serializes it as field 2 of a framed parcel object, with
 * TypedParcelCreator2(23) supplied as the CREATOR for reading it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class CodeOnly extends SafeParcelBase {
    public static final Parcelable.Creator<CodeOnly> CREATOR = new TypedParcelCreator2(23);
    public final int number;

    public CodeOnly(int number) {
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.number);
        ParcelWriter.finishObject(parcel, start);
    }
}
