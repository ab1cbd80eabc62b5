// Stand-in for Play services' MessageApi.sendMessage call (renamed parcel.SendMessageCall): sends bytes on a path to one node.
package parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.WearableHost;

public final class SendMessageCall extends PendingResult {
    private final String nodeId;
    private final String path;
    private final byte[] data;

    public SendMessageCall(GoogleApiClient client, String nodeId, String path, byte[] data) {
        this.nodeId = nodeId;
        this.path = path;
        this.data = data;
    }

    @Override
    public void run(GoogleApiClient client) {
        setResult(new SendMessageResult(new Status(WearableHost.sendMessage(client.getContext(), nodeId, path, data))));
    }
}
