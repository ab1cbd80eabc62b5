// Stand-in for Mobile Ads' task that makes an AdLoader builder.
package client;

import android.content.Context;


public final class LoaderBuilderTask {
    public LoaderBuilderTask(ClientApiBroker api, Context context, String adUnitId, MediationAdapterCreator adapters) {}

    public Object run(Context context, boolean remote) {
        return new LoaderBuilder();
    }
}
