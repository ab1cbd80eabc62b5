// Stand-in for androidx.activity.result.ActivityResultLauncher (renamed): starts an activity for a result and hands the result to its callback.
package launch;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import contracts.PermissionContract;

public class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final PermissionContract contract;
    public final ActivityResultCallback callback;

    public ResultLauncher(Activity activity, int requestCode, PermissionContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /**
     * Results arrive only when the host calls deliver; AndroidX routes them through its registry
     * automatically.
     */
    @SuppressWarnings("unchecked")
    public void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
