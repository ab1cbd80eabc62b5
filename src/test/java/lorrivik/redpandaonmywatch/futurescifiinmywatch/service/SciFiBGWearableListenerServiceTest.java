/*
 * Tests the watch-side listener service by putting data items and sending messages through the
 * Wearable API, using a test host that delivers them to the service's binder. A face at
 * /scifimedata has its assets written as files under a folder for analog or digital faces. Their
 * absolute paths and the face settings go into prefs named after the app, and a local BG_CHANGE
 * broadcast is sent. The service works on its own handler thread, so settle idles the main looper,
 * then that thread's looper, then the main looper again. Each test starts with a reset host and a
 * fresh service.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.WearableHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import parcel.SendMessageCall;

/** The watch side: what the Wearable host delivers to the listener service lands in files, prefs and a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SciFiBGWearableListenerServiceTest {
    private Application app;
    private SciFiBGWearableListenerService service;
    /**
     * Every BG_CHANGE intent received locally, in arrival order. Tests count these to see how many
     * changes the service announced.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host is reset before the service is built, so no data items or messages from an
        // earlier test reach it.
        WearableHost.reset();
        service = Robolectric.buildService(SciFiBGWearableListenerService.class).create().get();
        // The system's part: binding the service answers with its own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SciFiBGWearableListenerService.class),
                service.onBind(new Intent(WearableHost.DATA_CHANGED)));
        // The receiver only records intents, and its filter matches the package name followed by
        // .BG_CHANGE.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(app.getPackageName() + ".BG_CHANGE"));
    }

    private SharedPreferences prefs() {
        // The same prefs file the watch side writes to, named by the app_name string.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private void settle() {
        // The first main-looper pass delivers the event and the handler pass does the service's
        // work. The final main pass runs anything posted back from that thread, such as the
        // broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(service.getHandlerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a face payload in which type is true for digital and size counts the assets. Keys
     * "0", "1" and so on each name an asset, and each asset's bytes are "bytes of " plus its name.
     * For example, three names give size 3 and keys "0" to "2".
     */
    private DataMap face(boolean digital, long time, String... assetNames) {
        PutDataMapRequest request = PutDataMapRequest.create("/scifimedata");
        DataMap map = request.getDataMap();
        map.putBoolean("type", digital);
        map.putBoolean("is24Hour", false);
        map.putInt("size", assetNames.length);
        for (int i = 0; i < assetNames.length; i++) {
            map.putString(String.valueOf(i), assetNames[i]);
            map.putAsset(assetNames[i], Asset.createFromBytes(("bytes of " + assetNames[i]).getBytes()));
        }
        map.putLong("time", time);
        return map;
    }

    /**
     * Copies map into a new request at path, so the same face can be sent under any path. Value
     * types not checked here are written as strings.
     */
    private void put(String path, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        for (String key : map.keySet()) {
            Object v = map.get(key);
            if (v instanceof Boolean) request.getDataMap().putBoolean(key, (Boolean) v);
            else if (v instanceof Integer) request.getDataMap().putInt(key, (Integer) v);
            else if (v instanceof Long) request.getDataMap().putLong(key, (Long) v);
            else if (v instanceof Asset) request.getDataMap().putAsset(key, (Asset) v);
            else request.getDataMap().putString(key, (String) v);
        }
        // The put goes through the test host, which passes the data change to the bound service,
        // and settle waits for the service to finish.
        Wearable.getDataClient(app).putDataItem(request.asPutDataRequest());
        settle();
    }

    @Test
    public void analogFaceIsStoredUnderAnalogDataAndBroadcast() throws Exception {
        DataMap map = face(false, 100L, "bg.png", "hour.png", "minute.png");
        // The offsets and colour are stored under share_ prefixed keys, and only the minute offset
        // and the colour are checked below.
        map.putInt("hour_offset", 40);
        map.putInt("minute_offset", 45);
        map.putInt("second_offset", 90);
        map.putString("complication_color", "#00FF00");
        // Gives flag true and numbers 1_2_3_4, so toggle_button_status becomes true and the last
        // number, 4, goes to br_position.
        map.putString("shortcutString", "toggleShort_true_1_2_3_4");
        // Gives flag false and numbers 0_2_1, so the complication toggle is false and c_position
        // takes the last number, 1.
        map.putString("complicationString", "toggleCom_false_0_2_1");
        put("/scifimedata", map);

        File hour = new File(app.getFilesDir(), "analog data/hour.png");
        // Asset bytes are written unchanged to a file named after the asset, inside "analog data".
        assertEquals("bytes of hour.png", new String(Files.readAllBytes(hour.toPath())));
        SharedPreferences prefs = prefs();
        // Each index key in prefs holds the absolute path of that asset's file, so "0" holds
        // bg.png's path.
        assertEquals(new File(app.getFilesDir(), "analog data/bg.png").getAbsolutePath(), prefs.getString("0", null));
        assertEquals(hour.getAbsolutePath(), prefs.getString("1", null));
        assertTrue(new File(prefs.getString("2", null)).isFile());
        assertFalse(prefs.getBoolean("watch_type_digital", true));
        assertFalse(prefs.getBoolean("is24Hour", true));
        assertEquals(3, prefs.getInt("size", 0));
        assertEquals(45, prefs.getInt("share_minute_offset", 0));
        assertEquals("#00FF00", prefs.getString("share_complicaion_color", null));
        assertTrue(prefs.getBoolean("toggle_button_status", false));
        assertEquals(4, prefs.getInt("br_position", 0));
        assertFalse(prefs.getBoolean("toggle_button_complication_status", true));
        assertEquals(1, prefs.getInt("c_position", 0));
        assertEquals(100L, prefs.getLong("time_stamp", 0));
        assertEquals(1, broadcasts.size());
        // The broadcast carries no extras, so a receiver has to read the new face from prefs.
        assertNull(broadcasts.get(0).getExtras());
    }

    @Test
    public void digitalFaceIsStoredUnderDigitalDataWithItsLayout() {
        // A digital face sends its assets to "digital data", and the font file is stored like any
        // other asset.
        DataMap map = face(true, 5L, "bg.png", "scifi_myttf.ttf");
        // The layout JSON is stored unchanged under jsonString.
        map.putString("jsonString", "{\"time\":\"10\"}");
        put("/scifimedata", map);

        SharedPreferences prefs = prefs();
        assertEquals(new File(app.getFilesDir(), "digital data/scifi_myttf.ttf").getAbsolutePath(), prefs.getString("1", null));
        assertTrue(new File(prefs.getString("1", null)).isFile());
        assertTrue(prefs.getBoolean("watch_type_digital", false));
        assertEquals("{\"time\":\"10\"}", prefs.getString("jsonString", null));
    }

    @Test
    public void anOlderFaceDoesNotMoveTheTimestampBack() {
        // Timestamp 200 is sent and then 150. time_stamp keeps 200, but both puts broadcast,
        // giving two broadcasts.
        put("/scifimedata", face(false, 200L, "bg.png"));
        put("/scifimedata", face(false, 150L, "bg.png"));
        assertEquals(200L, prefs().getLong("time_stamp", 0));
        assertEquals(2, broadcasts.size());
    }

    @Test
    public void anItemAtAnotherPathWritesAndBroadcastsNothing() {
        // The same kind of face data, but at a path other than /scifimedata.
        put("/other", face(true, 1L, "bg.png"));
        assertFalse(prefs().contains("watch_type_digital"));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void anAssetNameLeavingItsFolderIsRefused() {
        try {
            // The asset name uses ../ to climb out of its folder. A RuntimeException surfacing
            // through put is caught so the files, prefs and broadcasts can still be checked.
            put("/scifimedata", face(false, 1L, "../escape.png"));
        } catch (RuntimeException expected) {
            // the service refuses the name on its own thread
        }
        // Nothing is written outside the folder, no path is stored, and nothing is broadcast.
        assertFalse(new File(app.getFilesDir(), "escape.png").exists());
        assertNull(prefs().getString("0", null));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void theWatchAsksThePhoneForItsInfoDialogWhenTheFaceIsNotActive() throws Exception {
        put("/scifimedata", face(false, 1L, "bg.png"));
        // Polls up to 100 times at 20 ms intervals, because the message to the phone is sent
        // without going through the loopers settle drives.
        for (int i = 0; i < 100 && WearableHost.messagesToPhone().isEmpty(); i++) Thread.sleep(20);
        // The phone receives exactly one message, the info-dialog request, after a face arrives
        // while it is not the active face.
        assertEquals("[info dialog]", WearableHost.messagesToPhone().toString());
    }

    @Test
    public void settingsMessagesReachTheWatchPrefs() {
        GoogleApiClient client = new GoogleApiClient.Builder(app).addApi(Wearable.API).build();
        // Waits up to one second for the client to connect before sending messages.
        client.blockingConnect(1, TimeUnit.SECONDS);
        // Gives flag true and numbers 3_2_1_0, so the first number, 3, goes to tl_position and the
        // last, 0, to br_position.
        client.execute(new SendMessageCall(client, WearableHost.WATCH.id, "/message_path", "toggleShort_true_3_2_1_0".getBytes()));
        // Gives flag true and numbers 4_5_6, so c_position takes the last number, 6.
        client.execute(new SendMessageCall(client, WearableHost.WATCH.id, "/message_path", "toggleCom_true_4_5_6".getBytes()));
        settle();

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("toggle_button_status", false));
        assertEquals(3, prefs.getInt("tl_position", 0));
        assertEquals(0, prefs.getInt("br_position", -1));
        assertTrue(prefs.getBoolean("toggle_button_complication_status", false));
        assertEquals(6, prefs.getInt("c_position", 0));
        // Each settings message is followed by one broadcast, so two messages give two broadcasts.
        assertEquals(2, broadcasts.size());
    }
}
