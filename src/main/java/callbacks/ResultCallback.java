package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityInfo;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.wear.WearConnectionManager;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * Merged completion listener; kind selects what the result is for. Kind 4: the capability answer
 * of the watch app, whose nodes become the manager's installed nodes. Kind 12: the face picked
 * on the "see all" screen, which the picker selects.
 */
public final class ResultCallback implements OnCompleteListener, ActivityResultCallback<ActivityResult> {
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

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 12 && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            SciFiSelectWatchBGActivity activity = (SciFiSelectWatchBGActivity) target;
            activity.watchBgAdapter.listener.select(result.getData().getStringExtra("path"));
        }
    }
}
