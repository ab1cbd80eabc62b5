// Stand-in for androidx NotificationCompat.Builder: the platform builder on the given channel.
package notifications;

import android.app.Notification;
import android.content.Context;

public class NotificationBuilder extends Notification.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
