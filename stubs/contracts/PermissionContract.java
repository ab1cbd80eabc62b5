// Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult (renamed): starts the given intent and answers its result.
package contracts;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class PermissionContract {
    public Intent createIntent(Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
