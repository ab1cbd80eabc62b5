// Stand-in for UMP's ConsentDebugSettings and its Builder.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    public final List<String> testDeviceIds;

    public ConsentDebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    /**
     * Keeps no debug geography, unlike UMP's builder, only test device ids.
     */
    public static final class Builder {
        public final Context context;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(testDeviceIds);
        }
    }
}
