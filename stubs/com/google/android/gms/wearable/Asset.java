// Stand-in for Play services' wearable Asset: inline bytes (zzc) when created, a digest (zzd) once the host has stored them.
package com.google.android.gms.wearable;

public final class Asset {
    public final byte[] zzc;
    public final String zzd;

    private Asset(byte[] data, String digest) {
        this.zzc = data;
        this.zzd = digest;
    }

    public static Asset createFromBytes(byte[] data) {
        if (data == null) throw new IllegalArgumentException("Asset data cannot be null");
        return new Asset(data, null);
    }

    public static Asset createFromRef(String digest) {
        return new Asset(null, digest);
    }
}
