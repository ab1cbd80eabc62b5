/*
 * Delivers messages to the messaging service as the messaging host does, in an intent whose extras
 * hold the payload, then checks what the service leaves behind. The gcm.notification keys produce
 * notification ID 1 on the app's channel, with a picture when an image URL loads. The other extras
 * form the data payload, which runs a worker once. Results are read from the shadow notification
 * manager, from the notification's pending intent, and from log lines written by the service and
 * by WorkManager. A temporary folder holds image files the service can load from a file URI.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The messaging host starts the service with the message's extras. */
    private void deliver(Bundle extras) {
        // This is the action the messaging host uses, and the service builds its message from
        // these extras.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras);
        // startCommand hands the intent to the service as the host would. The main looper is then
        // idled so posted work, such as a notification, is done before the checks.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private static Bundle message(String title, String body) {
        Bundle extras = new Bundle();
        // Marks the extras as coming from a sender, and the two gcm.notification keys supply the
        // notification's title and body.
        extras.putString("from", "sender");
        extras.putString("gcm.notification.title", title);
        extras.putString("gcm.notification.body", body);
        return extras;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Counts successful MyWorker runs from WorkManager's own worker log lines, because the test
     * has no other handle on the work the service enqueues.
     */
    private long workerRuns() {
        return ShadowLog.getLogsForTag("WM-WorkerWrapper").stream()
                .filter(log -> log.msg.startsWith("Worker result Success") && log.msg.contains("MyWorker")).count();
    }

    // The jobs

    @Test
    public void titleAndBodyPostNotificationOneOnTheAppChannelThatOpensThePicker() throws Exception {
        deliver(message("New faces", "Ten new watch faces"));

        Notification notification = notifications().getNotification(1);
        assertEquals("MyDemoNotification", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("MyDemoNotification"));
        assertEquals("New faces", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new watch faces", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent opens the picker. FLAG_ACTIVITY_CLEAR_TOP makes an existing
        // picker in the task come forward instead of a second one being stacked.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SciFiSelectWatchBGActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void anImageUrlCarriesThePicture() throws Exception {
        File image = folder.newFile("face.png");
        // A 6 by 4 image, so the bitmap's width and height show that this exact file was loaded.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        Bundle extras = message("New face", "Look at it");
        // The image key carries the file's URI, and the service fetches the picture from it.
        extras.putString("gcm.notification.image", image.toURI().toString());

        deliver(extras);

        Notification notification = notifications().getNotification(1);
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class);
        assertEquals(6, picture.getWidth());
        assertEquals(4, picture.getHeight());
        // With a picture attached, the body also appears as the notification's summary text.
        assertEquals("Look at it", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void aDataOnlyMessagePostsNothingAndRunsTheWorkerOnce() {
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        // No gcm.notification keys are present, so the message carries data only.
        extras.putString("face", "7");

        deliver(extras);

        assertTrue(notifications().getAllNotifications().isEmpty());
        // Exactly one successful worker run, so the data payload enqueued the work once.
        assertEquals(1, workerRuns());
    }

    @Test
    public void aNewTokenIsTakenWithoutError() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // A new token is only logged, and no notification is posted.
        service.onNewToken("token-1");

        assertTrue(ShadowLog.getLogsForTag("ScifiMyFirebaseMsgService").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token received")));
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    // The rules they rest on

    @Test
    public void extrasOfAnyTypeAreRebuiltIntoTheMessageAsText() {
        Bundle extras = new Bundle();
        // The title is an int. Each extra is turned into text when the message is rebuilt, so 42
        // reaches the notification as "42".
        extras.putInt("gcm.notification.title", 42);
        extras.putString("gcm.notification.body", "Body");
        extras.putInt("face", 7);

        deliver(extras);

        assertEquals("42", notifications().getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(ShadowLog.getLogsForTag("ScifiMyFirebaseMsgService").stream()
                .anyMatch(log -> log.msg.equals("Message data payload: {face=7}")));
        assertEquals(1, workerRuns());
    }

    @Test
    public void eachNotificationReplacesTheLastAndAPictureThatFailsToLoadIsLeftOut() {
        deliver(message("First", "One"));
        Bundle second = message("Second", "Two");
        // Points at a file the test never creates, so loading this picture fails.
        second.putString("gcm.notification.image", new File(folder.getRoot(), "missing.png").toURI().toString());

        deliver(second);

        // Both messages post under ID 1, so the second replaces the first. The failed picture is
        // left out while the notification itself is still posted.
        assertEquals(1, notifications().getAllNotifications().size());
        Notification notification = notifications().getNotification(1);
        assertEquals("Second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap.class));
    }
}
