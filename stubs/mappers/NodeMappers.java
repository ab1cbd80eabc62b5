// Stand-in for Play services' NodeClient result converter (renamed): a connected-nodes answer to its node list.
package mappers;

import com.google.android.gms.internal.play_billing.z2_2;

import app.parcel.ListResult;

public final class NodeMappers {
    public static final z2_2.Converter CONNECTED_NODES = result -> ((ListResult) result).items;

    private NodeMappers() {}
}
