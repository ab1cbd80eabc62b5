// Stand-in for Play services' wearable MessageEvent: a message a node sent on a path.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();
}
