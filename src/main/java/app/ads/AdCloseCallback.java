package app.ads;

/**
 * Told when a native ad is done with: its screen closed or the ad was dismissed.
 */
public interface AdCloseCallback {
    void onDismissed();
}
