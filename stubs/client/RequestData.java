// Stand-in for Mobile Ads' internal ad request data.
package client;

public final class RequestData {
    public long requestTime;
}
