package actions;

/**
 * Answer of a two-button message dialog (helpers.DialogHelper): onRefresh for the button with the
 * first label, onSyncComplete for the button with the second.
 */
public interface ActionCallback {
    void onRefresh();

    void onSyncComplete();
}
