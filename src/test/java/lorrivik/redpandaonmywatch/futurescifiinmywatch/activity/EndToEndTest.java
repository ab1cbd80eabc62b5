/*
 * Drives one pick-and-apply round trip inside a single Robolectric run, where the phone picker,
 * the watch's listener service and the watch-face engine all share one application. The listener
 * is made the bind target for its own component, so the picker's send reaches it in-process, and
 * the watch face reads the same preferences the listener writes. Each round taps picker views and
 * then calls settle(), which drains the link threads and both loopers. Only after that are the
 * stored flags and the redrawn 454 px frame checked.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.wearable.watchface.CanvasWatchFaceService;

import com.google.android.gms.wearable.internal.WearableHost;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.SciFiWatchFace;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.service.SciFiBGWearableListenerService;

/** The whole way: a face picked and applied on the phone, stored by the watch's listener service, drawn by the watch face. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndToEndTest {
    /**
     * Must be set before settle() runs, since settle() idles this service's handler looper.
     */
    private SciFiBGWearableListenerService listener;

    /** Lets the watch check answer, then runs the apply delay and the watch's looper. */
    private void settle() throws InterruptedException {
        // Order matters: the watch check and send finish on link threads, the listener handles
        // delivered data on its own looper, and the final main-looper pass runs anything queued
        // meanwhile.
        SciFiSelectWatchBGActivityTest.awaitWatchCheck();
        shadowOf(listener.getHandlerLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /** Whether the face's background colour covers a third of the drawn frame. */
    private static boolean showsBackground(Application app, String face, Bitmap frame) throws Exception {
        // The colour searched for is the centre pixel of the face's own scifi_bg.png, so this
        // relies on that pixel being plain background.
        int color;
        try (InputStream in = app.getAssets().open(face + "/scifi_bg.png")) {
            Bitmap bg = BitmapFactory.decodeStream(in);
            color = bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2);
        }
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (frame.getPixel(x, y) == color) count++;
            }
        }
        // Integer division: a 454x454 frame has 206116 pixels, so more than 68705 must match.
        return count > frame.getWidth() * frame.getHeight() / 3;
    }

    @Test
    public void analogThenTwelveHourDigitalFaceGoFromThePickerToTheWatchFace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WearableHost.reset();
        // Bluetooth must be on, otherwise the picker's apply stops at its Bluetooth dialog and
        // nothing reaches the listener.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        listener = Robolectric.buildService(SciFiBGWearableListenerService.class).create().get();
        // From here on, binding to the listener's component hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SciFiBGWearableListenerService.class),
                listener.onBind(new Intent(WearableHost.DATA_CHANGED)));
        // The watch-side store the listener writes, named after the app name string.
        SharedPreferences watchPrefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        SciFiWatchFace watchFace = Robolectric.buildService(SciFiWatchFace.class).create().get();
        CanvasWatchFaceService.Engine engine = watchFace.attachEngine(454, 454, true);

        SciFiSelectWatchBGActivity picker = SciFiSelectWatchBGActivityTest.openPicker();
        picker.getBinding().analogTab.performClick();
        SciFiSelectWatchBGActivityTest.row(picker, 1, R.id.ivPreview).performClick();
        picker.getBinding().headerActionButton.performClick();
        settle();
        assertEquals("Analog watch/free/face_02", picker.selectedUrl);
        // The default is true, so this passes only if false was actually stored.
        assertFalse(watchPrefs.getBoolean("watch_type_digital", true));
        // The engine draws a new frame only after invalidate and a main-looper pass, so the frame
        // reflects the new preferences.
        engine.invalidate();
        ShadowLooper.idleMainLooper();
        assertTrue(showsBackground(app, picker.selectedUrl, engine.getScreen()));

        picker.getBinding().digitalTab.performClick();
        // Switching to 12-hour before applying makes the send carry the format as well.
        picker.getBinding().formatSwitch.performClick();
        SciFiSelectWatchBGActivityTest.row(picker, 1, R.id.ivPreview).performClick();
        picker.getBinding().headerActionButton.performClick();
        settle();
        assertEquals("Digital watch/free/face_02", picker.selectedUrl);
        // The defaults are the opposite of the expected values, so both checks prove the keys were
        // written.
        assertTrue(watchPrefs.getBoolean("watch_type_digital", false));
        assertFalse(watchPrefs.getBoolean("is24Hour", true));
        engine.invalidate();
        ShadowLooper.idleMainLooper();
        assertTrue(showsBackground(app, picker.selectedUrl, engine.getScreen()));
        // The watch face itself, not just the store, now reports the 12-hour format.
        assertFalse(watchFace.is24Hour());
    }
}
