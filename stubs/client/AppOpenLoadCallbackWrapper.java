// Stand-in for Mobile Ads' app-open load callback wrapper (an obfuscated internal class; readable name here).
package client;

import loading.LoadCallback;

public final class AppOpenLoadCallbackWrapper {
    public final LoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadCallbackWrapper(LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
