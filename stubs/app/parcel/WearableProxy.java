// Stand-in for Play services' Wearable service proxy (app.parcel.WearableProxy, as the first commit's SiciWearRequest names it; obfuscated there as internal.ads.uc): the in-process Wearable host answers its transactions.
package app.parcel;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.WearableHost;

import java.util.ArrayList;

public final class WearableProxy {
    /** getCapability: callback binder, capability name, filter. */
    public static final int GET_CAPABILITY = 42;

    private final Context context;

    public WearableProxy(Context context) {
        this.context = context;
    }

    /** A parcel to write a request into. */
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    /** Sends the request; the answer goes to the callback binder it carries. */
    public void transact(Parcel parcel, int code) {
        try {
            parcel.setDataPosition(0);
            CallbackStub callback = (CallbackStub) parcel.readStrongBinder();
            if (code != GET_CAPABILITY) throw new UnsupportedOperationException("transaction " + code);
            String name = parcel.readString();
            parcel.readInt();
            callback.onCapability(new Status(0), new CapabilityInfoParcel(name, new ArrayList(WearableHost.capabilityNodes(context, name))));
        } finally {
            parcel.recycle();
        }
    }
}
