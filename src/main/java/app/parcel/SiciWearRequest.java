/*
 * Sends one request over the wearable service proxy: execute writes a callback binder, the fixed
 * label and the receiver value into a fresh parcel and transacts it, while createFailedResult
 * supplies the result used when the call fails.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import com.google.android.gms.common.api.Result;
import task.ConnectionManager;

public final class SiciWearRequest extends WearRequest {

    public final String label;

    public final int receiver;

    @Override
    public final void execute(ApiClient client) {
        WearableProxy wearableProxy = ((ClientImpl) client).getService();
        CallbackStub callbackStub = new CallbackStub(this, 0);
        // The write order of binder, then string, then int has to match what the receiving side
        // reads.
        Parcel parcel = wearableProxy.obtainParcel();
        parcel.writeStrongBinder(callbackStub);
        parcel.writeString(this.label);
        parcel.writeInt(this.receiver);
        wearableProxy.transact(parcel, 42);
    }

    public SiciWearRequest(ConnectionManager apiContext, int receiver) {
        super(apiContext);
        this.label = "sici_wear";
        this.receiver = receiver;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new StatusResult(status, null);
    }
}
