// Stand-in for Play services' MessageApi.SendMessageResult (renamed parcel.SendMessageResult).
package parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SendMessageResult implements Result {
    public final Status status;

    public SendMessageResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
