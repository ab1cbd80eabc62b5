// Stand-in for Play services' NodeApi.getConnectedNodes call (renamed parcel.GetNodesCall): answers a ListResult of the connected nodes.
package parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.WearableHost;

import java.util.ArrayList;

import app.parcel.ListResult;

public final class GetNodesCall extends PendingResult {
    public GetNodesCall(GoogleApiClient client) {
    }

    @Override
    public void run(GoogleApiClient client) {
        setResult(new ListResult(Status.RESULT_SUCCESS, new ArrayList(WearableHost.connectedNodes(client.getContext()))));
    }
}
