package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.wearable.internal.WearableHost;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.service.SciFiBGWearableListenerService;

/** What the shortcut and complication screen tests share: the picker that opens them, the watch, the host's clock. */
final class ScreenTestSupport {
    private static SciFiBGWearableListenerService watchService;

    private ScreenTestSupport() {
    }

    /** A fresh watch for each test: paired, connected, with the app, and not yet bound. */
    static void reset() {
        WearableHost.reset();
        watchService = null;
    }

    /** Opens the picker as the splash does, taps the screen's button and answers the intent the picker started. */
    static Intent startedFromPicker(Class<?> screen) throws InterruptedException {
        SciFiSelectWatchBGActivity picker = Robolectric.buildActivity(SciFiSelectWatchBGActivity.class).setup().get();
        awaitHost(() -> picker.selectedUrl != null);
        (screen == SciFiShortcutActivity.class ? picker.getBinding().shortcutsButton : picker.getBinding().complicationsButton).performClick();
        Intent started;
        do {
            started = shadowOf(picker).getNextStartedActivity();
        } while (started != null && !screen.getName().equals(started.getComponent().getClassName()));
        assertTrue("the picker opens " + screen.getSimpleName(), started != null);
        return started;
    }

    static SharedPreferences phonePrefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static SharedPreferences watchPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** The host's part: binding the watch's listener service answers with the service's own binder. */
    static void bindWatch() {
        Application app = RuntimeEnvironment.getApplication();
        watchService = Robolectric.buildService(SciFiBGWearableListenerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SciFiBGWearableListenerService.class),
                watchService.onBind(new Intent(WearableHost.MESSAGE_RECEIVED)));
    }

    static void bluetooth(boolean enabled) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
    }

    /** The face the picker has selected is the one last applied to the watch. */
    static void faceAlreadyOnWatch(SciFiBaseActivity activity) {
        SharedPreferences prefs = activity.getPrefs().preferences;
        prefs.edit().putBoolean("watch_type_digital", false).putBoolean("watch_type_digital_last", false)
                .putInt("selected_analog_last_pos", prefs.getInt("selected_analog_pos", 0)).commit();
    }

    static void settle() {
        ShadowLooper.idleMainLooper();
        if (watchService != null && watchService.getHandlerLooper() != null) {
            shadowOf(watchService.getHandlerLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the watch check that an apply tap starts report the connected watch, then the 500 ms the apply step waits. */
    static void applyStep(SciFiBaseActivity activity) throws InterruptedException {
        awaitHost(() -> activity.isWearConnected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    static void awaitHost(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            settle();
        }
    }

    /** Waits for the watch to store key, the last one it writes of what it was sent. */
    static void awaitWatch(String key) throws InterruptedException {
        awaitHost(() -> watchPrefs().contains(key));
        assertTrue("the watch stored " + key, watchPrefs().contains(key));
    }
}
