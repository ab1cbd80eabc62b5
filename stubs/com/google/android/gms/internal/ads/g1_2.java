// Stand-in for UMP's ConsentDebugSettings (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class g1_2 {
    public final List<String> testDeviceIds;

    public g1_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
