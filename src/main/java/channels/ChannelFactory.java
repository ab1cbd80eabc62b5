package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channel, under the id the push notifications are built with. */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "MyDemoNotification";

    public static NotificationChannel create() {
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
