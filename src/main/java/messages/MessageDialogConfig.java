package messages;

import actions.ActionCallback;

/**
 * Dialog answer that does nothing on either button; the dialog only closes. The kind tells the
 * callers' dialogs apart.
 */
public final class MessageDialogConfig implements ActionCallback {
    public final int kind;

    public MessageDialogConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSyncComplete() {
    }
}
