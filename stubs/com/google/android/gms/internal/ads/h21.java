// Stand-in for Mobile Ads' shaded FutureCallback (obfuscated name): E failure, e success.
package com.google.android.gms.internal.ads;

public interface h21<T> {
    void E(Throwable t);

    void e(T value);
}
