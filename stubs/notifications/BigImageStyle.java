// Stand-in for androidx NotificationCompat.BigPictureStyle: the platform big-picture style.
package notifications;

import android.app.Notification;
import android.graphics.Bitmap;

public class BigImageStyle extends Notification.BigPictureStyle {
    public BigImageStyle setBigPicture(Bitmap picture) {
        bigPicture(picture);
        return this;
    }
}
