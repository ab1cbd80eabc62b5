/*
 * Carries an index and a label and writes them as a framed parcel object, with the index as field
 * 2 and the label as field 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.TypedParcelCreator;

import parcelio.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class NamedCode extends SafeParcelBase {
    public static final Parcelable.Creator<NamedCode> CREATOR = new TypedParcelCreator(28);
    public final int index;
    public final String label;

    /**
     * Arguments come label first and index second, the reverse of their field numbers, so callers
     * must take care not to swap them.
     */
    public NamedCode(String label, int index) {
        this.index = index;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.index);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.finishObject(parcel, start);
    }
}
