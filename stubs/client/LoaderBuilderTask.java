// Stand-in for Mobile Ads' task that makes an AdLoader builder.
package client;

import android.content.Context;

import com.google.android.gms.internal.ads.zn;

public final class LoaderBuilderTask {
    public LoaderBuilderTask(ClientApiBroker api, Context context, String adUnitId, zn adapters) {}

    public Object run(Context context, boolean remote) {
        return new LoaderBuilder();
    }
}
