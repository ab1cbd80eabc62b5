// Stand-in for Mobile Ads' internal ad size (app-open).
package client;

public final class SizeSpec {
    public static SizeSpec create() {
        return new SizeSpec();
    }
}
