// Stand-in for Play services' NodeClient result converter (renamed): a connected-nodes answer to its node list.
package mappers;

import com.google.android.gms.common.internal.PendingResultUtil;

import app.parcel.ListResult;

public final class NodeMappers {
    public static final PendingResultUtil.ResultConverter CONNECTED_NODES = result -> ((ListResult) result).items;

    private NodeMappers() {}
}
