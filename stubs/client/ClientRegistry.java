// Stand-in for Mobile Ads' client API registry.
package client;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientApiBroker api = new ClientApiBroker();
}
