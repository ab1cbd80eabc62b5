// Stand-in for Play services' NodeClient.getCompanionPackageForNode call (merged RemoteCall, renamed actions.ClientAction): answers the app's package on the node.
package actions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.WearableHost;

import api.ApiClient;

public final class ClientAction {
    private final ApiClient client;
    public final int kind;
    private final String nodeId;

    public ClientAction(ApiClient client, int kind, String nodeId) {
        this.client = client;
        this.kind = kind;
        this.nodeId = nodeId;
    }

    public void run(Task task) {
        String companion = WearableHost.companionPackage(client.context, nodeId);
        if (companion != null) {
            task.setResult(companion);
        } else {
            task.setException(new IllegalStateException("Node " + nodeId + " is not connected"));
        }
    }
}
