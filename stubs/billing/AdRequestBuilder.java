// Stand-in for UMP's ConsentDebugSettings.Builder (renamed into this package).
package billing;

import android.content.Context;

import com.google.android.gms.internal.ads.g1_2;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final Context context;
    public final List<String> testDeviceIds = new ArrayList<>();

    public AdRequestBuilder(Context context) {
        this.context = context;
    }

    public g1_2 build() {
        return new g1_2(testDeviceIds);
    }
}
