/*
 * Takes the result of a connected-nodes query. On success it stores the result list as the
 * manager's connected nodes and then calls the manager's status update; a failed task leaves the
 * stored list as it was.
 */
package tasklisteners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.wear.WearConnectionManager;

/**
 * Merged completion listener; kind 3: the connected nodes become the manager's connected nodes.
 */
public final class NodesListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public NodesListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // The target must be a WearConnectionManager, or this cast throws.
        WearConnectionManager manager = (WearConnectionManager) target;
        if (task.isSuccessful()) {
            manager.connectedNodes = (List) task.getResult();
            WearConnectionManager.updateActivityStatus(manager);
        }
    }
}
