// Stand-in for androidx.browser's ICustomTabsService.Stub.Proxy: remote is the service binder.
package customtabs;

import android.os.IBinder;

public final class CustomTabsServiceProxy implements ICustomTabsService {
    public final IBinder remote;

    public CustomTabsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
