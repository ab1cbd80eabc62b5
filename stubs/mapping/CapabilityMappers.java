// Stand-in for Play services' CapabilityClient result converter (renamed): a capability answer to its CapabilityInfo.
package mapping;

import com.google.android.gms.internal.play_billing.z2_2;

import app.parcel.StatusResult;

public final class CapabilityMappers {
    public static final z2_2.Converter CAPABILITY_INFO = result -> ((StatusResult) result).capabilityInfo;

    private CapabilityMappers() {}
}
