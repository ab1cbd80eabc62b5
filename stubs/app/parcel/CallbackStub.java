// Stand-in for Play services' Wearable callback binder (renamed app.parcel.CallbackStub): hands the service's capability answer to its call.
package app.parcel;

import android.os.Binder;

import com.google.android.gms.common.api.Status;

public final class CallbackStub extends Binder {
    private final WearRequest request;
    public final int kind;

    public CallbackStub(WearRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    public void onCapability(Status status, CapabilityInfoParcel info) {
        request.setResult(new StatusResult(status, new EntrySet(info)));
    }
}
