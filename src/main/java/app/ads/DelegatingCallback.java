/*
 * Forwards onDismissed to whatever delegate has been set; while the delegate is null, the call
 * does nothing.
 */
package app.ads;

public final class DelegatingCallback implements AdCloseCallback {
    public AdCloseCallback delegate;

    @Override
    public final void onDismissed() {
        AdCloseCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onDismissed();
        }
    }
}
