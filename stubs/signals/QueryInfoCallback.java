// Stand-in for Mobile Ads' query-info callback binder (an obfuscated internal interface; readable name here).
package signals;

import android.os.Bundle;
import android.os.RemoteException;

public interface QueryInfoCallback {
    void onError(String error) throws RemoteException;

    void onSuccess(String token, String requestJson, Bundle extras) throws RemoteException;
}
