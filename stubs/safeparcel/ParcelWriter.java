// Stand-in for Play services' SafeParcelWriter (renamed safeparcel.ParcelWriter): writes numbered fields, each with its size.
package safeparcel;

import android.os.Parcel;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {}

    /** Opens an object or field: its id, then a size patched in by finishHeader. Answers where the body starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginHeader(parcel, id);
        parcel.writeInt(value);
        finishHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        if (list == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeList(list);
        finishHeader(parcel, start);
    }
}
