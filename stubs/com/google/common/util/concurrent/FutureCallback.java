// Stand-in for Guava's FutureCallback (Mobile Ads ships a shaded copy under an obfuscated name).
package com.google.common.util.concurrent;

public interface FutureCallback<T> {
    void onFailure(Throwable t);

    void onSuccess(T value);
}
