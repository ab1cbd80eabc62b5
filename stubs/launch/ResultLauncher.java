// Stand-in for androidx.activity.result.ActivityResultLauncher (renamed): asks for a permission and hands the answer to its callback.
package launch;

import android.app.Activity;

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

    public void launch(String permission) {
        activity.requestPermissions(new String[] {permission}, requestCode);
    }

    @SuppressWarnings("unchecked")
    public void deliver(int[] grantResults) {
        callback.onActivityResult(contract.parseResult(grantResults));
    }
}
