/*
 * Wraps an integer code and an array of connection configurations for transport: writeToParcel
 * puts the code under field 2 and the array as a typed array under field 3, passing the caller's
 * flags on to each element.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import safeparcel.ParcelWriter;

public final class ConnectionConfigArrayParcel extends parcelbase.ParcelBase {
    /**
     * Reading is delegated to TypedParcelCreator2 with index 0.
     */
    public static final Parcelable.Creator<ConnectionConfigArrayParcel> CREATOR = new TypedParcelCreator2(0);

    public final int code;

    public final ConnectionConfiguration[] configurations;

    public ConnectionConfigArrayParcel(int code, ConnectionConfiguration[] connectionConfigurationArr) {
        this.code = code;
        this.configurations = connectionConfigurationArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.writeTypedArray(parcel, 3, this.configurations, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
