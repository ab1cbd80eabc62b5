// Stand-in for Firebase Messaging's RemoteMessage: a message read from the extras the host delivers.
package push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The sender's key/value pairs: every extra but the messaging host's own ("google.", "gcm." and the like). */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part (keys "gcm.notification.*" or "gcm.n.*"), or null when the message has none. */
    public PushNotification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new PushNotification(text("title"), text("body"), text("image"));
            }
        }
        return null;
    }

    private String text(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }
}
