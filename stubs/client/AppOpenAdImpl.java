// Stand-in for Mobile Ads' AppOpenAd implementation (an obfuscated internal class; readable name here): its service, and the holder of its show callback.
package client;

import android.os.RemoteException;

import content.ContentCallback;
import wrappers.InstanceWrapper;

public final class AppOpenAdImpl {
    public final Service service = new Service();
    public final Holder callbackHolder = new Holder();

    public static final class Holder {
        public ContentCallback contentCallback;
    }

    public static final class Service {
        public void show(InstanceWrapper activity, Holder holder) throws RemoteException {
            if (holder.contentCallback != null) holder.contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
