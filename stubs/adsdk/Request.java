// Stand-in for Mobile Ads' AdRequest.
package adsdk;

import client.RequestData;

public final class Request {
    public final RequestData data = new RequestData();

    public Request(RequestBuilder builder) {}
}
