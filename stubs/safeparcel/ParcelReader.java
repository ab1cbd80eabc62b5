// Stand-in for Play services' SafeParcelReader: a Parcelable.Creator reading the numbered fields ParcelWriter wrote.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntFunction;

public final class ParcelReader {
    private final Parcel parcel;
    private final Map<Integer, Integer> starts = new HashMap<>();

    private ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        // The object header is dropped unchecked, while SafeParcelReader throws ParseException
        // when its id is not the object-header id.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            // The size is always the next int here, while SafeParcelReader takes it from the
            // header's top 16 bits unless they are all ones.
            int id = parcel.readInt() & 0xFFFF;
            int fieldSize = parcel.readInt();
            starts.put(id, parcel.dataPosition());
            parcel.setDataPosition(parcel.dataPosition() + fieldSize);
        }
        parcel.setDataPosition(end);
    }

    public static <T> Parcelable.Creator<T> creator(Function<ParcelReader, T> make, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return make.apply(new ParcelReader(source));
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    private boolean seek(int id) {
        Integer start = starts.get(id);
        if (start == null) return false;
        parcel.setDataPosition(start);
        return true;
    }

    public String readString(int id) {
        int end = parcel.dataPosition();
        String value = seek(id) ? parcel.readString() : null;
        parcel.setDataPosition(end);
        return value;
    }

    public int readInt(int id) {
        int end = parcel.dataPosition();
        int value = seek(id) ? parcel.readInt() : 0;
        parcel.setDataPosition(end);
        return value;
    }

    public boolean readBoolean(int id) {
        return readInt(id) != 0;
    }

    public ArrayList readList(int id) {
        int end = parcel.dataPosition();
        ArrayList value = seek(id) ? parcel.readArrayList(ParcelReader.class.getClassLoader()) : null;
        parcel.setDataPosition(end);
        return value;
    }
}
