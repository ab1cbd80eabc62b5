package app.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// Stops observing and runs the callback once the owner is destroyed.
public final class DestroyObserver implements DefaultLifecycleObserver {
    public final AdCloseCallback callback;

    /**
     * The DestroyAction is stored as an AdCloseCallback, so it must implement that interface.
     */
    public DestroyObserver(DestroyAction destroyAction) {
        this.callback = destroyAction;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The observer removes itself first, so the callback runs at most once for this
        // registration.
        owner.getLifecycle().removeObserver(this);
        this.callback.onDismissed();
    }
}
