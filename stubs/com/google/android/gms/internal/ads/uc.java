// Stand-in for Play services' Wearable service proxy (obfuscated uc): the in-process Wearable host answers its transactions.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.WearableHost;

import java.util.ArrayList;

import app.parcel.CallbackStub;
import app.parcel.CapabilityInfoParcel;

public final class uc {
    /** getCapability: callback binder, capability name, filter. */
    public static final int GET_CAPABILITY = 42;

    private final Context context;

    public uc(Context context) {
        this.context = context;
    }

    /** A parcel to write a request into. */
    public Parcel N1() {
        return Parcel.obtain();
    }

    /** Sends the request; the answer goes to the callback binder it carries. */
    public void x1(Parcel parcel, int code) {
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
