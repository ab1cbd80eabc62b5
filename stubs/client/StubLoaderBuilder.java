// Stand-in for Mobile Ads' fallback loader builder.
package client;

public final class StubLoaderBuilder {
}
