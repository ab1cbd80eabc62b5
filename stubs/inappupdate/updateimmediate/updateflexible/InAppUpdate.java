// Stand-in for the Play In-App Update screen: the store reports no update, so it ends with RESULT_OK.
package inappupdate.updateimmediate.updateflexible;

import android.app.Activity;
import android.os.Bundle;

public final class InAppUpdate extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
