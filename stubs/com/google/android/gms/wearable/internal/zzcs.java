// Stand-in for Play services' getFdForAsset call: asks the Wearable host for a file descriptor of an asset's bytes.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;

public final class zzcs extends PendingResult {
    private final Asset asset;

    public zzcs(GoogleApiClient client, Asset asset) {
        this.asset = asset;
    }

    @Override
    public void run(GoogleApiClient client) {
        try {
            setResult(new zzcy(Status.RESULT_SUCCESS, WearableHost.openAsset(client.getContext(), asset)));
        } catch (java.io.IOException e) {
            setResult(new zzcy(new Status(8), null));
        }
    }
}
