package tasks;

import com.google.android.gms.common.api.GoogleApiClient;

import app.dispatch.TaskRunnable;

/**
 * Kind 4: sends the shortcut settings message to the first connected watch, the same send as the
 * complication screen's (TaskRunnable kind 21, path "/message_path"). Blocks on each round trip,
 * so it runs on its own thread.
 */
public final class ShortcutWriter implements Runnable {
    public final GoogleApiClient client;
    public final String message;
    public final Object target;
    public final int kind;

    public ShortcutWriter(GoogleApiClient client, String message, Object target, int kind) {
        this.client = client;
        this.message = message;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            new TaskRunnable(client, 21, message).run();
        }
    }
}
