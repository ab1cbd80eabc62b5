// Stand-in for Mobile Ads' query-info callback binder (obfuscated name).
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface rt {
    void B(String error) throws RemoteException;

    void U1(String token, String requestJson, Bundle extras) throws RemoteException;
}
