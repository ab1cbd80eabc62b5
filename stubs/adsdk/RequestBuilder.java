// Stand-in for Mobile Ads' AdRequest.Builder.
package adsdk;

public final class RequestBuilder {
    public RequestBuilder() {}
}
