// Stand-in for Play services' wearable CapabilityInfo: the nodes advertising a capability (getMemberSet is its inlined name for getNodes).
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    Set getMemberSet();

    default Set<Node> getNodes() {
        return getMemberSet();
    }
}
