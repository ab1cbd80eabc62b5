package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityInfo;

import app.wear.WearConnectionManager;

/**
 * Merged completion listener; kind selects what the result is for. Kind 4: the capability answer
 * of the watch app, whose nodes become the manager's installed nodes.
 */
public final class ResultCallback implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        if (kind == 4) {
            WearConnectionManager manager = (WearConnectionManager) target;
            // A failed request leaves the installed nodes unset, so no status is reported.
            if (task.isSuccessful()) {
                manager.installedNodes = ((CapabilityInfo) task.getResult()).getMemberSet();
                WearConnectionManager.updateActivityStatus(manager);
            }
        }
    }
}
