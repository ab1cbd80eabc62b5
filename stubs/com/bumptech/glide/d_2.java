// Stand-in for Play services' Preconditions (obfuscated, under a Glide name).
package com.bumptech.glide;

import android.os.Looper;

public final class d_2 {
    public static void n(Object value) {
        if (value == null) throw new NullPointerException("null reference");
    }

    public static void o(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void h(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
