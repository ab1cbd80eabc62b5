// Stand-in for Mobile Ads' request configuration parcel.
package mobileads;

import config.RequestConfig;

public final class RequestConfigParcel {
    public final RequestConfig config;

    public RequestConfigParcel(RequestConfig config) {
        this.config = config;
    }
}
