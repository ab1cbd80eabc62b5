/*
 * Drives the phone-side screens that send a face or its settings to the watch, and checks either
 * what the watch's listener service stores in the app-named preferences or which dialog or toast
 * the phone shows. Before each test the Wearable host is reset, Bluetooth is switched on, and the
 * listener service is bound so that data changes reach it. A test then turns one of these off to
 * reach an error path. The helpers open the picker and press Apply, then settle the link thread,
 * the service's looper and the main looper, in that order.
 */
package app.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.wearable.internal.WearableHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivityTest;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.service.SciFiBGWearableListenerService;

/** The phone's Apply on each screen, through the watch link, to the watch's listener service. */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {
    private Application app;
    /**
     * This one instance is created in setUp and bound for the whole test, and its handler looper
     * has to be idled before it handles what the phone sent.
     */
    private SciFiBGWearableListenerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WearableHost.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        service = Robolectric.buildService(SciFiBGWearableListenerService.class).create().get();
        // Answers bind requests for the listener's component with this instance's binder, so the
        // Wearable host's data-changed delivery reaches the service the test later inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SciFiBGWearableListenerService.class),
                service.onBind(new Intent(WearableHost.DATA_CHANGED)));
    }

    /**
     * The watch side writes what it receives into preferences named by the app_name string, and
     * the assertions read those.
     */
    private SharedPreferences watchPrefs() {
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** Lets a link thread post its answer, then runs the main looper over the apply delay and the watch's looper. */
    private void settle() throws InterruptedException {
        // The link answer is awaited before any looper is idled, so the idles below find its
        // posted work waiting instead of running before it exists.
        SciFiSelectWatchBGActivityTest.awaitWatchCheck();
        shadowOf(service.getHandlerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker, waits for its faces, picks the analog tab's face and taps Apply. */
    private SciFiSelectWatchBGActivity applyOnPicker() throws InterruptedException {
        SciFiSelectWatchBGActivity picker = Robolectric.buildActivity(SciFiSelectWatchBGActivity.class).setup().get();
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
        // the picker's loaded faces can arrive. The loop stops as soon as a face is selected; if
        // none is, the clicks still go ahead.
        for (int i = 0; i < 500 && picker.selectedUrl == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        picker.getBinding().analogTab.performClick();
        // The tab change is settled before Apply, so Apply acts on the analog tab's face.
        shadowOf(Looper.getMainLooper()).idle();
        picker.getBinding().headerActionButton.performClick();
        settle();
        return picker;
    }

    private String latestDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog was shown, so the title assertions then fail on a null
        // instead of throwing.
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void applyWithBluetoothOffSaysSo() throws Exception {
        // Overrides the enabled adapter set in setUp, so Bluetooth is the only thing off in this
        // test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        applyOnPicker();
        assertEquals("Bluetooth is Off", latestDialogTitle());
    }

    @Test
    public void applyWithTheWatchAwaySaysNotConnected() throws Exception {
        WearableHost.setWatchConnected(false);
        applyOnPicker();
        assertEquals("Watch Not Connected", latestDialogTitle());
    }

    @Test
    public void applyWithoutTheWatchAppOffersToInstallItOnTheWatch() throws Exception {
        WearableHost.setWatchAppInstalled(false);
        applyOnPicker();
        assertEquals("Not Installed on Watch Side", latestDialogTitle());
        // Pressing the install button sends a store intent to the watch: the first recorded watch
        // activity must be this package's market link, and nothing may be stored in the watch
        // prefs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = WearableHost.watchActivities().get(0);
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(watchPrefs().getAll().isEmpty());
    }

    @Test
    public void applyReachesTheWatchAndTheSameFaceAgainIsAlreadyApplied() throws Exception {
        SciFiSelectWatchBGActivity picker = applyOnPicker();
        SharedPreferences prefs = watchPrefs();
        // The stored type decides the folder: each of the size index keys must name a real file
        // under digital data or analog data, and size above 1 means more than one file arrived.
        boolean digital = prefs.getBoolean("watch_type_digital", false);
        int size = prefs.getInt("size", 0);
        assertTrue(size > 1);
        for (int i = 0; i < size; i++) {
            File file = new File(prefs.getString(String.valueOf(i), ""));
            assertTrue(file.isFile());
            assertEquals(digital ? "digital data" : "analog data", file.getParentFile().getName());
        }
        // The stored type has to agree with the picked face, which counts as digital when its url
        // contains Digital watch.
        assertEquals(picker.selectedUrl.contains("Digital watch"), digital);

        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Apply again on the same face is answered with a toast instead of a second send.
        picker.getBinding().headerActionButton.performClick();
        settle();
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutAndComplicationApplyReachTheWatchPrefs() throws Exception {
        // Both screens read the face from the selected_url_list extra, and the same intent is
        // reused below by changing only its target class.
        Intent face = new Intent(app, SciFiShortcutActivity.class).putExtra("selected_url_list", "Analog watch/free/face_01");
        SciFiShortcutActivity shortcuts = Robolectric.buildActivity(SciFiShortcutActivity.class, face).create().get();
        shortcuts.getPrefs().putInt("TOP_LEFT", 5);
        // The expected result is the switch on and TOP_LEFT 5, which arrive on the watch as
        // toggle_button_status and tl_position.
        shortcuts.saveShortcuts(true);
        settle();
        face.setClass(app, SciFiComplicationActivity.class);
        SciFiComplicationActivity complications = Robolectric.buildActivity(SciFiComplicationActivity.class, face).create().get();
        complications.getPrefs().putInt("CENTER", 2);
        // CENTER 2 must arrive as c_position; for the complication switch only the presence of its
        // key is checked, not its value.
        complications.applyComplication(false);
        settle();

        SharedPreferences prefs = watchPrefs();
        assertTrue(prefs.getBoolean("toggle_button_status", false));
        assertEquals(5, prefs.getInt("tl_position", 0));
        assertTrue(prefs.contains("toggle_button_complication_status"));
        assertEquals(2, prefs.getInt("c_position", 0));
    }
}
