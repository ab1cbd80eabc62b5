// Stand-in for Mobile Ads' client API broker: what ClientRegistry holds and the ad loader tasks take.
package client;

public final class ClientApiBroker {
}
