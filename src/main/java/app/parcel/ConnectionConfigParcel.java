/*
 * Carries an integer code with a single connection configuration, written as field 2 and as a
 * nested parcelable under field 3, with the caller's flags passed through.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

import creators.ParcelCreator;
import safeparcel.ParcelWriter;

public final class ConnectionConfigParcel extends parcelbase.ParcelBase {
    /**
     * Decoding goes through ParcelCreator with index 29, which has to read fields 2 and 3 in the
     * layout writeToParcel produces.
     */
    public static final Parcelable.Creator<ConnectionConfigParcel> CREATOR = new ParcelCreator(29);

    public final int code;

    public final ConnectionConfiguration configuration;

    public ConnectionConfigParcel(int code, ConnectionConfiguration connectionConfiguration) {
        this.code = code;
        this.configuration = connectionConfiguration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.code);
        ParcelWriter.writeParcelable(parcel, 3, this.configuration, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
