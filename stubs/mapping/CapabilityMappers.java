// Stand-in for Play services' CapabilityClient result converter (renamed): a capability answer to its CapabilityInfo.
package mapping;

import com.google.android.gms.common.internal.PendingResultUtil;

import app.parcel.StatusResult;

public final class CapabilityMappers {
    public static final PendingResultUtil.ResultConverter CAPABILITY_INFO = result -> ((StatusResult) result).capabilityInfo;

    private CapabilityMappers() {}
}
