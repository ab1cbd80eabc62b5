// Stand-in for Play services' wearable ChannelApi: the channel listener a listener service implements.
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.zzbu;

public interface ChannelApi {
    interface ChannelListener {
        void onChannelOpened(zzbu channel);

        void onChannelClosed(zzbu channel);

        void onInputClosed(zzbu channel);

        void onOutputClosed(zzbu channel);
    }
}
