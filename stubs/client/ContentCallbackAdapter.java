// Stand-in for Mobile Ads' FullScreenContentCallback wrapper.
package client;

import content.ContentCallback;

public final class ContentCallbackAdapter {
    public final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }
}
