package tasks;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.parcel.ListResult;
import app.parcel.NodeParcel;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;
import parcel.GetNodesCall;
import parcel.SendMessageCall;
import parcel.SendMessageResult;

/**
 * Kind 4: sends the shortcut settings message to the first connected watch on "/message_path",
 * the path the complication settings take. Blocks on each round trip, so it runs on its own thread.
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
        if (kind != 4) {
            return;
        }
        client.blockingConnect(30000, TimeUnit.MILLISECONDS);
        List nodes = ((ListResult) client.execute(new GetNodesCall(client)).await()).items;
        if (!nodes.isEmpty()) {
            String nodeId = ((NodeParcel) nodes.get(0)).id;
            SendMessageResult result = (SendMessageResult) client.execute(new SendMessageCall(client, nodeId,
                    "/message_path", message.getBytes(StandardCharsets.UTF_8))).await();
            if (!result.status.isSuccess()) {
                AppLogKt.log((Context) target, "common", "sendMessage ERROR: failed to send Message:");
            }
        }
        client.disconnect();
    }
}
