// Stand-in for Mobile Ads' task that makes an ad manager service.
package client;

import android.content.Context;

import com.google.android.gms.internal.ads.zn;

public final class AdManagerTask {
    public AdManagerTask(ClientApiBroker api, Context context, SizeSpec size, String adUnitId, zn adapters) {}

    public Object run(Context context, boolean remote) {
        return new AdManagerService();
    }
}
