/*
 * Receives push messages and turns them into a work request and a system notification.
 * handleIntent copies every intent extra as a string into a new bundle, adds a "google.to" entry,
 * and calls onMessageReceived directly. It falls back to the default handling when there are no
 * extras or anything throws. A data payload enqueues MyWorker, which only reports success. A
 * notification part posts notification 1, which opens SciFiSelectWatchBGActivity and, when
 * imageUrl is set, shows a downloaded big picture. A new token is only logged.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import channels.ChannelFactory
import androidx.collection.ArrayMap
import com.google.firebase.messaging.FirebaseMessagingService
import compat.ChannelSupport
import jobs.SuccessResult
import jobs.WorkData
import jobs.WorkRequestBuilder
import jobs.WorkResult
import notifications.BigImageStyle
import notifications.NotificationBuilder
import push.PushMessage
import push.PushNotification
import scheduling.WorkScheduler
import java.io.IOException
import java.net.URL
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    // Rebuilds the intent extras into a message and handles it here instead of the default path
    override fun handleIntent(intent: Intent) {
        // Any exception during copying or inside onMessageReceived hands the intent to
        // super.handleIntent, so the default handling still runs.
        try {
            if (intent.extras != null) {
                val data = Bundle()
                val map: MutableMap<String, String> =
                    ArrayMap()
                if (TextUtils.isEmpty("MessagingService")) {
                    throw IllegalArgumentException("Invalid to: " + "MessagingService")
                }
                data.putString("google.to", "MessagingService")
                // Every value is stringified with toString, so a null extra becomes the text
                // "null".
                for (key in intent.extras!!.keySet()) {
                    map[key] =  intent.extras!![key].toString()
                }
                val bundle = Bundle()
                for ((key, value) in map) {
                    bundle.putString(key, value)
                }
                // putAll runs after the extras are copied, so "google.to" overrides any extra with
                // the same key.
                bundle.putAll(data)
                data.remove("from")
                onMessageReceived(PushMessage(bundle))
            } else {
                super.handleIntent(intent)
            }
        } catch (ex: Exception) {
            super.handleIntent(intent)
        }
    }

    override fun onMessageReceived(remoteMessage: PushMessage) {
        val TAG = "ScifiMyFirebaseMsgService"

        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"))



        Log.d(TAG, "From: " + remoteMessage.notification?.title)

        Log.d(
            TAG, "From: " + (if (remoteMessage.notification?.imageUrl != null) Uri.parse(remoteMessage.notification!!
                .imageUrl) else null)
        )

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // The request carries no input data. MyWorker's doWork returns success at once, so
            // enqueuing it only records a completed run.
            val myWorkRequest = WorkRequestBuilder(

                MyWorker::class.java,
            ).build()


            WorkScheduler.getInstance(this).beginWith(listOf(myWorkRequest)).enqueue()
        }

        if (remoteMessage.notification != null) {
            val notification: PushNotification? = remoteMessage.notification

            val intent = Intent(this, SciFiSelectWatchBGActivity::class.java)
            // CLEAR_TOP means that an existing instance of the activity in the task gets brought
            // to the top, with activities above it closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 is used for every message, and the intent is immutable.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationBuilder(this, "MyDemoNotification")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(notification!!.title)
                    .setContentText(notification.body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            // The image is fetched synchronously on the calling thread. Only IOException is
            // caught, including a malformed URL, and in that case the notification is posted
            // without the big picture style.
            var bitmap: Bitmap? = null
            try {
                if (notification.imageUrl != null && Uri.parse(notification.imageUrl) != null) {
                    val url: URL = URL(Uri.parse(notification.imageUrl).toString())
                    // use closes the stream. decodeStream returns null for data that is not an
                    // image, and that null is still handed to the style.
                    bitmap = url.openConnection()!!.inputStream.use { BitmapFactory.decodeStream(it) }
                    val bigPictureStyle = BigImageStyle()
                    bigPictureStyle.setBigPicture(bitmap)
                    bigPictureStyle.bigLargeIcon(bitmap)
                    bigPictureStyle.setSummaryText(notification.body)
                    notificationBuilder.setStyle(bigPictureStyle)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only on API 26 (O) and later. The channel is created before every
            // notify, and the builder targets the channel id "MyDemoNotification".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSupport.prepare()
                val channel = ChannelFactory.create()
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 1 makes each new notification replace the previous one rather than
            // stacking.
            notificationManager.notify(1 /* ID of notification */, notificationBuilder.build())
        } else {
            Log.d(TAG, "Message Notification Body is Null")
        }
    }

    override fun onNewToken(token: String) {
        val TAG = "ScifiMyFirebaseMsgService"
        Log.d(TAG, "Refreshed token received")
        // The token goes to sendRegistrationTokenToServer, which only logs the call.
        sendRegistrationTokenToServer(token)
    }

    private fun sendRegistrationTokenToServer(token: String) {
        val TAG = "ScifiMyFirebaseMsgService"
        Log.d(TAG, "sendRegistrationTokenToServer()")
    }

    class MyWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {
        override fun doWork(): WorkResult {
            return SuccessResult(WorkData.EMPTY)
        }
    }
}
