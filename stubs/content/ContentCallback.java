// Stand-in for Mobile Ads' FullScreenContentCallback.
package content;

import errors.ShowError;

/**
 * Lacks Mobile Ads' onAdClicked and onAdImpression.
 */
public abstract class ContentCallback {
    public ContentCallback(int kind) {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(ShowError error) {}

    public void onAdShowedFullScreenContent() {}
}
