// Stand-in for Play services' wearable channel (ChannelImpl), as the channel listener receives it.
package com.google.android.gms.wearable.internal;

public final class zzbu {
    public final String path;

    public zzbu(String path) {
        this.path = path;
    }
}
