// Stand-in for Play services' Preconditions, under the obfuscated name the code calls (com.bumptech.glide.d_2).
package com.bumptech.glide;

public final class d_2 {
    private d_2() {}

    /** checkNotNull */
    public static <T> T n(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
