// Stand-in for Mobile Ads' client API registry.
package client;

import androidx.appcompat.widget.n3_2;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final n3_2 api = new n3_2();
}
