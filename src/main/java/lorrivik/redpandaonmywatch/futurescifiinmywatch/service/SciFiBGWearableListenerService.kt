/*
 * Runs on the watch as a Wearable data-layer listener: it takes watch-face settings and image
 * assets sent from a paired phone, copies each asset into app-private files and records settings
 * in the SharedPreferences named by the app_name string. onCreate builds the listener plumbing
 * (handler thread, bind intent, binder) and the shared preferences editor, onBind hands out that
 * binder for the accepted Wearable actions, and onDestroy stops the handler looper. onDataChanged
 * parses "/scifimedata" items, calls loadByteArrayFromAsset for each asset index, stores the last
 * item's values and broadcasts "<package>.BG_CHANGE" inside the process. onMessageReceived applies
 * shortcut or complication settings alone and sets "only_shortcut" to true, while onDataChanged
 * sets it to false. Every handler writes through editor, so onCreate must have run first.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.tracing.Trace
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.zzad
import com.google.android.gms.tasks.zzh
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.ChannelApi
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import com.google.android.gms.wearable.internal.zzbg
import com.google.android.gms.wearable.internal.zzbu
import com.google.android.gms.wearable.internal.zzcs
import com.google.android.gms.wearable.internal.zzcy
import com.google.android.gms.wearable.internal.zzdg
import com.google.android.gms.wearable.internal.zzdj
import com.google.android.gms.wearable.zzag
import com.google.android.gms.wearable.zzs
import org.apache.commons.io.file.PathUtils
import api.ApiSettings
import app.parcel.ListResult
import app.parcel.WearClient
import app.parcel.NodeParcel
import com.google.android.gms.common.internal.PendingResultUtil
import parcel.GetNodesCall
import parcel.SendMessageCall
import parcel.SendMessageResult
import task.ConnectionManager
import lorrivik.redpandaonmywatch.futurescifiinmywatch.log
import lorrivik.redpandaonmywatch.futurescifiinmywatch.toast
import lorrivik.redpandaonmywatch.futurescifiinmywatch.SciFiWatchFace
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Also implements the channel callbacks, but all four of them are empty, so channel events are
 * accepted and ignored.
 */
class SciFiBGWearableListenerService : WearableListenerService(), ChannelApi.ChannelListener {
    /**
     * Highest "time" value seen since this service instance was created; it only rises, because it
     * is replaced only when a new value is >= it. Example: items with time 500 then 300 leave 500.
     * A recreated service starts again from 0.
     */
    var latestTimestamp: Long = 0


    var componentName: ComponentName? = null
    var serviceHandler: zzs? = null
    var binder: zzag? = null
    var bindIntent: Intent? = null
    val lock = Any()
    /**
     * Reused if already set, so onCreateListener starts at most one HandlerThread per instance.
     */
    var handlerLooper: Looper? = null
    /**
     * Written only inside synchronized(lock) in onDestroyListener.
     */
    var destroyed = false

    val clientHolder: zzbg = zzbg(zzad(this))
    val START_LOADING_PATH: String = "/scifi_wear_start_loading"
    val STOP_LOADING_PATH: String = "/scifi_wear_stop_loading"
    /**
     * Default colour until an analog item arrives; an analog item without "complication_color"
     * sets "#eec869" instead.
     */
    var colorcomplication: String = "#FFBDBE"
    /**
     * Assigned in onCreate; any handler running before that throws
     * UninitializedPropertyAccessException. Each put below is followed by apply(), which commits
     * asynchronously.
     */
    lateinit var editor: SharedPreferences.Editor

    /**
     * Delegates to onBindListener, so only intents whose action is one of the listed Wearable
     * actions get the binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return onBindListener(intent)
    }


    /**
     * Blocking: fetches the asset's file descriptor through a new WearClient, waits for it, reads
     * all bytes into memory, writes them to filesDir under "digital data/" or "analog data/" plus
     * name, and stores that path as a string under key index. Example: index 2, name "bg.png",
     * digital true puts ".../files/digital data/bg.png" under key "2". It throws on a null asset,
     * on the two asset checks, on the main or GoogleApiHandler thread and on a name that escapes
     * the folder.
     */
    fun loadByteArrayFromAsset(asset: Asset?, name: String, index: Int, digital: Boolean) {
        asset ?: run {
            log(this, "common", "loadByteArrayFromAsset - asset null")
            throw IllegalArgumentException("Asset must be non-null")
        }
        val dataClient = WearClient(
            this,
            ApiSettings.DEFAULT,
            1,
        )
        // The asset must have zzd set and zzc unset; otherwise nothing is dispatched.
        if (asset.zzd == null) {
            throw IllegalArgumentException("invalid asset")
        }
        if (asset.zzc != null) {
            throw IllegalArgumentException("invalid asset")
        }
        val client2: ConnectionManager = dataClient.connectionManager
        val transform = zzcs(
            client2,
            asset
        )
        // The call is dispatched before it is wrapped as a task, so the wait below has a request
        // to wait for.
        client2.dispatcher.dispatch(0, transform)
        val task = PendingResultUtil.toTask(transform) { zzdg(it as zzcy) }
        // Both thread checks throw before any waiting starts, because the code below can block for
        // an unbounded time.
        Trace.checkNotMainThread("Must not be called on the main application thread")
        val looper = Looper.myLooper()
        if (looper != null && looper.thread.name == "GoogleApiHandler") {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Trace.checkNotNull(task, "Task must not be null")
        // Blocks until the file descriptor task has completed
        val isComplete = synchronized(task.zza) {
            task.zzc
        }
        // When the task has not finished yet, listeners sharing one awaitListener are registered
        // and the thread waits on its latch; await() has no timeout.
        if (!isComplete) {
            val awaitListener = zzad(null)
            val executor = TaskExecutors.zza
            val listener = zzh(executor, awaitListener, null)
            task.zzb.zza(listener)
            task.zzi()
            task.zzb.zza(zzh(executor, awaitListener, 0))
            task.zzi()
            task.zzb.zza(zzh(executor, awaitListener))
            task.zzi()
            val countDownLatch = awaitListener.zza
            val countDownLatch2: CountDownLatch = countDownLatch as CountDownLatch
            countDownLatch2.await()
        }
        val result2 = Trace.zza(task) as zzdg
        val assetFd = result2.zza
        lateinit var inputStream: InputStream
        // A descriptor that has already been released cannot be read, so this throws
        // IllegalStateException.
        if (assetFd.zzd) {
            throw IllegalStateException("Cannot access the input stream after release().")
        }
        if (assetFd.zzb != null) {
            // The stream is made once and cached in assetFd.zzc, so a later read reuses it rather
            // than wrapping the descriptor again.
            if (assetFd.zzc == null) {
                val parcelFileDescriptor = assetFd.zzb
                assetFd.zzc = ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)
            }
            inputStream = assetFd.zzc
        }
        // Copies in 4096-byte chunks until read returns -1, so the whole asset is held in memory.
        // Example: a 10000-byte asset is read as 4096, 4096 and 1808 bytes.
        var byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val bytesRead = inputStream.read(buffer)
            if (bytesRead == -1) {
                break
            }
            byteArrayOutputStream.write(buffer, 0, bytesRead)
        }
        inputStream.close()
        // The folder names contain a space and end with "/", so name is appended directly.
        val dataDir: String =
            filesDir.absolutePath + (if (digital) "/digital data/" else "/analog data/")
        val filePath: String = dataDir + name

        val valueas: ByteArray = byteArrayOutputStream.toByteArray()
        val drt: Int = valueas.size

        val file = File(filePath)
        // The check compares canonical paths, so ".." segments and symlinks are resolved first.
        // The separator is appended so that a sibling such as "analog data2" does not pass the
        // prefix test. Example: name "../shared_prefs/a.xml" resolves to
        // ".../files/shared_prefs/a.xml", which does not start with ".../files/analog data/", so
        // it is rejected.
        val dataDirCanonical = File(dataDir).canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(dataDirCanonical)) {
            throw IllegalArgumentException("invalid asset name")
        }
        val path = file.toPath()
        // Opened with append false, so a file left by an earlier transfer with the same name is
        // overwritten, not extended.
        PathUtils.newOutputStream(path, false).use {
            it.write(valueas, 0, drt)
        }
        log(this, "common", "SciFiBGWearableListenerService - loadByteArrayFromAsset - saved :: $name")
        // The key is the asset's index, so a later transfer with the same index replaces the
        // stored path.
        editor.putString("$index", filePath).apply()
    }

    /**
     * Calls the base onCreate first, then fills the fields that onBindListener and
     * onDestroyListener depend on. binder stays null until this has run.
     */
    fun onCreateListener() {
        super.onCreate()
        componentName = ComponentName(this, SciFiBGWearableListenerService::class.java.name)
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onCreate: $componentName")
        }
        if (handlerLooper == null) {
            val handlerThread = HandlerThread("WearableListenerService")
            handlerThread.start()
            handlerLooper = handlerThread.looper
        }
        serviceHandler = zzs(this, handlerLooper)
        bindIntent = Intent(BIND_LISTENER_INTENT_ACTION).apply {
            setComponent(componentName)
        }
        binder = zzag(this)
    }

    /**
     * Returns null for a null intent, a missing action or an action not in the list below. For an
     * unknown action, the intent is logged at DEBUG level.
     */
    fun onBindListener(intent: Intent?): IBinder? {
        intent ?: return null
        val action = intent.action ?: return null

        when (action) {
            BIND_LISTENER_INTENT_ACTION,
            DATA_CHANGED_INTENT_ACTION,
            NODE_MIGRATED_INTENT_ACTION,
            CHANNEL_EVENT_INTENT_ACTION,
            REQUEST_RECEIVED_INTENT_ACTION,
            MESSAGE_RECEIVED_INTENT_ACTION,
            CAPABILITY_CHANGED_INTENT_ACTION
            -> return binder
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, intent.toString())
        }
        return null
    }

    override fun onChannelClosed(channel: zzbu) {

    }

    override fun onChannelOpened(channel: zzbu) {

    }

    /**
     * The listener setup runs before the editor is created. The preferences file is named by the
     * app_name string resource, so other readers of these keys must open the same name.
     */
    override fun onCreate() {
        onCreateListener()
        val sharedPrefsTimeStamp: SharedPreferences =
            getSharedPreferences(
                resources.getString(R.string.app_name),
                Context.MODE_PRIVATE
            )
        editor = sharedPrefsTimeStamp.edit()
        log(this, "common", "SciFiBGWearableListenerService - onCreate")
    }

    /**
     * Sets destroyed and shuts down the handler inside the lock. A null serviceHandler means
     * onCreateListener never ran, and that case is reported as IllegalStateException.
     * super.onDestroy() runs after the lock is released.
     */
    fun onDestroyListener() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onDestroy: $componentName")
        }
        synchronized(lock) {
            destroyed = true
            val mServiceHandler = serviceHandler
                ?: throw IllegalStateException("onDestroy: mServiceHandler not set, did you override onCreate() but forget to call super.onCreate()? component=$componentName")
            mServiceHandler.looper.quit()
            mServiceHandler.zzd()
        }
        super.onDestroy()
    }

    override fun onDestroy() {
        onDestroyListener()
    }

    /**
     * Keeps only changed items on "/scifimedata" and, for each one, reads its flags, applies
     * shortcut and complication strings, saves its assets and raises latestTimestamp. The mode
     * values in the locals come from the last item only. After the loop it stores them, broadcasts
     * BG_CHANGE and, if SciFiWatchFace is not among the running services, messages the phone from
     * a background thread.
     */
    override fun onDataChanged(dataEvents: DataItemBuffer) {
        var eventAssetKey: String?
        var isDigitalPackage: Boolean = false
        // Each item overwrites this with its "is24Hour" value, or with false when the key is
        // missing.
        var isDigital: Boolean = true
        var jsonString: String = ""
        var shortcutString: String = ""
        var complicationString: String = ""
        // Starting values; an analog event replaces the offsets with its own.
        var hour_offset: Int = 50
        var minute_offset: Int = 50
        var second_offset: Int = 93
        var size: Int = 0

        // Deleted items and items on any other path are dropped here.
        val events = dataEvents.filter { item ->
            val event = item as zzdj
            if (event.type == DataEvent.TYPE_CHANGED) {

                val path = event.dataItem.uri.path
                if (path == "/scifimedata") {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        if (events.isEmpty()) return
        for (event in events) {
            val config: zzdj = event as zzdj
            val assetMap: DataMap = DataMapItem.fromDataItem(config.dataItem).dataMap

            // A true "type" means a digital package; a missing key is treated as analog.
            isDigitalPackage = if (assetMap.containsKey("type")) {
                assetMap.getBoolean("type")
            } else {
                false
            }

            isDigital = if (assetMap.containsKey("is24Hour")) {
                assetMap.getBoolean("is24Hour")
            } else {
                false
            }

            jsonString = assetMap.getString("jsonString") ?: ""

            shortcutString = assetMap.getString("shortcutString") ?: ""

            // Example: "toggleShort_true_1_2_3_4" splits into six parts: the tag, the toggle and
            // four positions. A shorter string with that tag throws IndexOutOfBoundsException, and
            // a non-numeric position throws NumberFormatException. An empty string splits into
            // [""] and matches neither tag.
            var shortcutArray =
                shortcutString.split("_")

            complicationString = assetMap.getString("complicationString") ?: ""

            var complicationArray =
                complicationString.split("_")

            complicationArray.toString()
            shortcutArray.toString()
            // toBoolean() yields true only for "true" in any letter case; any other text stores
            // false.
            if (shortcutArray[0] == "toggleShort") {
                editor.putBoolean(
                    "toggle_button_status",
                    shortcutArray[1].toBoolean()
                ).apply()
                editor.putInt("tl_position", shortcutArray[2].toInt()).apply()
                editor.putInt("tr_position", shortcutArray[3].toInt()).apply()
                editor.putInt("bl_position", shortcutArray[4].toInt()).apply()
                editor.putInt("br_position", shortcutArray[5].toInt()).apply()
            }
            // The complication form needs five parts: the tag, the toggle and the l, r and c
            // positions.
            if (complicationArray[0] == "toggleCom") {
                editor.putBoolean(
                    "toggle_button_complication_status",
                    complicationArray[1].toBoolean()
                ).apply()
                editor.putInt("l_position", complicationArray[2].toInt()).apply()
                editor.putInt("r_position", complicationArray[3].toInt()).apply()
                editor.putInt("c_position", complicationArray[4].toInt()).apply()
            }
            log(this, "common", "jsonString  :: $jsonString")
            if (isDigitalPackage) {

                // A missing "size" gives 0, so no assets are copied for this item.
                size = if (assetMap.containsKey("size")) {
                    assetMap.getInt("size")
                } else {
                    0
                }
                log(this, "common", "size  :: $size")
                for (i in 0 until size) {
                    log(this, "common", "i  :: $i")
                    // The value stored under the string "0", "1" and so on is both the asset's key
                    // in the map and the saved file name. A missing entry makes the !! throw
                    // NullPointerException.
                    eventAssetKey = assetMap.getString(i.toString())
                    log(this, "common", "assetKey  :: $eventAssetKey")
                    val eventAsset = assetMap.getAsset(eventAssetKey!!)
                    loadByteArrayFromAsset(eventAsset, eventAssetKey, i, isDigitalPackage)
                }
            } else {

                size = if (assetMap.containsKey("size")) {
                    assetMap.getInt("size")
                } else {
                    0
                }
                log(this, "common", "size  :: $size")
                // DataMap.getInt returns 0 for a missing key, so an analog item without offsets
                // stores 0 rather than the starting values.
                hour_offset = assetMap.getInt("hour_offset")

                minute_offset = assetMap.getInt("minute_offset")

                second_offset = assetMap.getInt("second_offset")

                colorcomplication = assetMap.getString("complication_color") ?: "#eec869"

                for (i in 0 until size) {
                    log(this, "common", "i  :: $i")
                    eventAssetKey = assetMap.getString(i.toString())
                    log(this, "common", "assetKey  :: $eventAssetKey")
                    val eventAsset = assetMap.getAsset(eventAssetKey!!)
                    loadByteArrayFromAsset(eventAsset, eventAssetKey, i, isDigitalPackage)
                }
            }
            // A missing "time" counts as 0, which passes the >= check only while latestTimestamp
            // is still 0.
            var timestampToken = if (assetMap.containsKey("time")) {
                assetMap.getLong("time")
            } else {
                0L
            }
            var timestamp: Long? = null
            if (timestampToken != null) {
                timestamp = timestampToken
                if (timestamp != null) {
                    if (timestamp >= latestTimestamp) {
                        latestTimestamp = timestamp
                        log(
                            this,
                            "common",
                            "SciFiBGWearableListenerService - onDataChanged - timestamp :: $timestamp"
                        )
                    }
                }
            }
        }
        // Only the last matching event's values are written; a batch with no matching event
        // returned above, so nothing is stored or broadcast for it.
        editor.putBoolean("watch_type_digital", isDigitalPackage).apply()
        // Stored under "is24Hour", the same key name the item used.
        editor.putBoolean("is24Hour", isDigital).apply()
        editor.putInt("size", size).apply()
        // Only the current mode's keys are written; keys of the other mode keep whatever an
        // earlier transfer left. The colour key is spelled "share_complicaion_color", and readers
        // must use that exact spelling.
        if (isDigitalPackage) {
            editor.putString("jsonString", jsonString).apply()
        } else {
            editor.putInt("share_hour_offset", hour_offset).apply()
            editor.putInt("share_minute_offset", minute_offset).apply()
            editor.putInt("share_second_offset", second_offset).apply()
            editor.putString("share_complicaion_color", colorcomplication).apply()
        }
        // This may be a value from an earlier batch if this batch's times were all lower.
        editor.putLong("time_stamp", latestTimestamp).apply()
        // False marks a full data update; onMessageReceived sets it to true.
        editor.putBoolean("only_shortcut", false).apply()

        // LocalBroadcastManager delivers only to receivers registered in this process.
        var intent = Intent(this.packageName + ".BG_CHANGE")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        log(this, "common", "SciFiBGWearableListenerService - onDataChanged")

        // The running-service list is compared by component, so only a running SciFiWatchFace from
        // this package matches.
        var componentNameCheck = ComponentName(this, SciFiWatchFace::class.java)
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Int.MAX_VALUE)
        var isServiceRunning = false
        for (service in services) {
            if (service.service == componentNameCheck) {
                isServiceRunning = true
                break
            }
        }
        log(
            this,
            "common",
            "SciFiBGWearableListenerService - active service $isServiceRunning"
        )
        if (!isServiceRunning) {
            val mGoogleApiClient = GoogleApiClient.Builder(this)

            mGoogleApiClient.addApi(Wearable.API)
            val googleClient = mGoogleApiClient.build()
            // Asks the first connected node to show its info dialog
            Thread {
                // Waits up to 30 seconds; the connection result is not checked before the calls
                // below.
                googleClient.blockingConnect(30000, TimeUnit.MILLISECONDS)

                val result = googleClient.enqueue(
                    GetNodesCall(
                        googleClient
                    )
                ).await() as ListResult
                val nodes = result.items
                // Only the first listed node gets the message. With no nodes, the toast is posted
                // to the main looper because this worker thread has no Looper of its own.
                if (!nodes.isEmpty()) {
                    val nodeId = (nodes[0] as NodeParcel).id
                    val message = "info dialog"
                    val sendMessageResult = googleClient.enqueue(
                        SendMessageCall(
                            googleClient,
                            nodeId,
                            "/message_path",
                            message.toByteArray()
                        )
                    ).await() as SendMessageResult
                    val status = sendMessageResult.status
                    if (status.zzb <= 0) {
                        val msg =
                            "getRunningServices received Message: {$message} sent to: " + (nodes[0] as NodeParcel).displayName
                        log(this, "common", msg)
                    } else {
                        val msg = "getRunningServices received ERROR: failed to send Message:"
                        log(this, "common", msg)
                    }
                } else {
                    Handler(Looper.getMainLooper()).post { toast(this, "Wear OS Watch not connected") }
                }
                // Disconnects in both branches, once the send has completed or no node was found.
                googleClient.disconnect()
            }.start()
        }
    }

    /**
     * The phone's shortcut and complication screens send their settings alone on "/message_path",
     * in the forms of "shortcutString" and "complicationString"; they go to the same prefs keys.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Any other path is ignored without writing or broadcasting anything.
        if (messageEvent.path != "/message_path") return
        // The payload is decoded with the platform default charset and split on "_", the same way
        // onDataChanged splits its strings, with the same part counts and exceptions.
        val parts = String(messageEvent.data).split("_")
        if (parts[0] == "toggleShort") {
            editor.putBoolean("toggle_button_status", parts[1].toBoolean()).apply()
            editor.putInt("tl_position", parts[2].toInt()).apply()
            editor.putInt("tr_position", parts[3].toInt()).apply()
            editor.putInt("bl_position", parts[4].toInt()).apply()
            editor.putInt("br_position", parts[5].toInt()).apply()
        } else if (parts[0] == "toggleCom") {
            editor.putBoolean("toggle_button_complication_status", parts[1].toBoolean()).apply()
            editor.putInt("l_position", parts[2].toInt()).apply()
            editor.putInt("r_position", parts[3].toInt()).apply()
            editor.putInt("c_position", parts[4].toInt()).apply()
        } else {
            // An unknown tag stores nothing and sends no broadcast.
            return
        }
        // True tells BG_CHANGE receivers that only shortcut or complication settings changed,
        // unlike onDataChanged, which stores false.
        editor.putBoolean("only_shortcut", true).apply()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(this.packageName + ".BG_CHANGE"))
        log(this, "common", "SciFiBGWearableListenerService - onMessageReceived")
    }

    override fun onInputClosed(channel: zzbu) {

    }

    override fun onOutputClosed(channel: zzbu) {

    }


    /**
     * TAG is used for debug logging; the action strings are the only intent actions onBindListener
     * answers with the binder.
     */
    companion object {
        private const val TAG = "WearableLS"
        private const val BIND_LISTENER_INTENT_ACTION = "com.google.android.gms.wearable.BIND_LISTENER"
        private const val DATA_CHANGED_INTENT_ACTION = "com.google.android.gms.wearable.DATA_CHANGED"
        private const val NODE_MIGRATED_INTENT_ACTION =
            "com.google.android.gms.wearable.NODE_MIGRATED"
        private const val CHANNEL_EVENT_INTENT_ACTION =
            "com.google.android.gms.wearable.CHANNEL_EVENT"
        private const val REQUEST_RECEIVED_INTENT_ACTION =
            "com.google.android.gms.wearable.REQUEST_RECEIVED"
        private const val MESSAGE_RECEIVED_INTENT_ACTION =
            "com.google.android.gms.wearable.MESSAGE_RECEIVED"
        private const val CAPABILITY_CHANGED_INTENT_ACTION =
            "com.google.android.gms.wearable.CAPABILITY_CHANGED"
    }
}
