// Stand-in for Play services' AbstractSafeParcelable (renamed parcelbase.ParcelBase).
package parcelbase;

import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
