package tasklisteners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.internal.WearableHost;

import android.content.Intent;

import app.wear.WearConnectionManager;

/**
 * Per-node answer of the companion check; when the watch answers, the intent is opened on it and
 * the outcome (0 sent, 1 failed) goes to the manager's result receiver.
 */
public final class NodeRequestListener implements OnCompleteListener {
    public final WearConnectionManager manager;
    public final Intent intent;
    public final Node node;
    public final int kind;

    public NodeRequestListener(WearConnectionManager manager, Intent intent, Node node, int kind) {
        this.manager = manager;
        this.intent = intent;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        boolean sent = task.isSuccessful() && WearableHost.startRemoteActivity(node.getId(),
                new Intent(intent).setPackage((String) task.getResult()));
        manager.settingsObserver.send(sent ? 0 : 1, null);
    }
}
