// Stand-in for Mobile Ads' AppOpenAd implementation (obfuscated name): a its service, b its show callback holder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import content.ContentCallback;
import wrappers.InstanceWrapper;

public final class td {
    public final Service a = new Service();
    public final Holder b = new Holder();

    public static final class Holder {
        public ContentCallback z;
    }

    public static final class Service {
        public void J1(InstanceWrapper activity, Holder holder) throws RemoteException {
            if (holder.z != null) holder.z.onAdDismissedFullScreenContent();
        }
    }
}
