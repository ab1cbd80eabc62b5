// Stand-in for Mobile Ads' fallback loader: it loads nothing.
package client;

public final class StubLoader {
    public StubLoader(StubLoaderBuilder builder) {}
}
