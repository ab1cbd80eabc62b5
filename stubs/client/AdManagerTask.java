// Stand-in for Mobile Ads' task that makes an ad manager service.
package client;

import android.content.Context;


public final class AdManagerTask {
    public AdManagerTask(ClientApiBroker api, Context context, SizeSpec size, String adUnitId, MediationAdapterCreator adapters) {}

    public Object run(Context context, boolean remote) {
        return new AdManagerService();
    }
}
