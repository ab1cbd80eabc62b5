// Stand-in for Play services' Wearable API call base (renamed app.parcel.WearRequest): runs against the Wearable service, answers a failed result on error.
package app.parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import api.ApiClient;

public abstract class WearRequest extends PendingResult {
    public WearRequest(GoogleApiClient client) {
    }

    public abstract void execute(ApiClient client);

    public abstract Result createFailedResult(Status status);

    @Override
    public final void run(GoogleApiClient client) {
        try {
            execute(new ClientImpl(client.getContext()));
        } catch (RuntimeException e) {
            setResult(createFailedResult(new Status(8)));
        }
    }
}
