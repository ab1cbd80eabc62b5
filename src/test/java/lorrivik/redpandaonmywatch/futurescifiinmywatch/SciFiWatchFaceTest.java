/*
 * Drives the watch face service under Robolectric's native graphics and asserts the colours of
 * pixels in the frames it draws. Each test sets the local time by swapping the default time zone,
 * starts the service with a 454 by 454 engine, and reads its screen after an invalidate and a
 * main-looper idle. A stored face is written as the listener service would write it: files under
 * the digital or analog data folder, their paths and settings in the app-named preferences, then a
 * BG_CHANGE local broadcast. Pixel helpers find hands by angle, bound text of one colour, and
 * count text or bright pixels within regions.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.watchface.CanvasWatchFaceService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.WearableHost;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.service.SciFiBGWearableListenerService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The watch face as the Wear OS host runs it: the service created, its engine given a 454 px round
 * screen and made visible, each frame drawn on the screen's canvas. The time of day is set through
 * the time zone (the host clock is the machine's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SciFiWatchFaceTest {
    /**
     * C is the centre, 227 px, the origin that every hand angle is measured from.
     */
    private static final int SIZE = 454, C = SIZE / 2;
    /**
     * These are the default face's colours (navy background, orange hour, green minute, red
     * second), the JSON text colour, and the flat colours of stored art, so a pixel shows which
     * source drew it.
     */
    private static final int NAVY = Color.parseColor("#14213D"), ORANGE = Color.parseColor("#FF7608"),
            GREEN = Color.parseColor("#3CB371"), RED = Color.parseColor("#E53935"),
            TEXT = Color.parseColor("#00FF00"), STORED_BG = Color.parseColor("#C000C0"),
            STORED_HOUR = Color.parseColor("#2040FF"), STORED_MINUTE = Color.parseColor("#FFD000");
    /**
     * The three %d fill x1, y1 and y3 in that order on a 1024 scale, and color equals TEXT so the
     * time and date pixels can be located.
     */
    private static final String JSON = "{\"time\":\"160\",\"date\":\"55\",\"x1\":\"%d\",\"y1\":\"%d\",\"x2\":\"0\","
            + "\"y2\":\"0\",\"x3\":\"299\",\"y3\":\"%d\",\"com_y1\":\"406\",\"color\":\"#00FF00\","
            + "\"shadow_color\":\"#000000\",\"is_bottom\":\"true\",\"is_left\":\"false\"}";

    /**
     * This holds the JVM-wide default zone from before the test, which tearDown restores because
     * setLocalTime replaces it.
     */
    private TimeZone zone;
    /**
     * This is the fake zone's offset from UTC in ms, added to the machine clock to get the face's
     * local time.
     */
    private long offset;
    private ServiceController<SciFiWatchFace> controller;
    private SciFiWatchFace watchFace;
    private CanvasWatchFaceService.Engine engine;

    @Before
    public void keepZone() {
        zone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        // controller is null when a test never started the face.
        if (controller != null) controller.destroy();
        TimeZone.setDefault(zone);
    }

    /** Puts the watch's local time at h:m:s through its time zone, as the system would announce it. */
    private void setLocalTime(int h, int m, int s) {
        // now is the UTC time of day in ms.
        long now = System.currentTimeMillis() % 86_400_000L;
        // Example: for 03:00:10 with now at 01:00:00, the target is 10_810_000 and offset is
        // 7_210_000 (+2 h 10 s). floorMod keeps the result in [0, 24 h).
        offset = Math.floorMod(h * 3_600_000L + m * 60_000L + s * 1000L - now, 86_400_000L);
        // An offset above 12 h is folded to a negative one, so 20 h becomes −4 h and the zone
        // stays within ±12 h.
        if (offset > 43_200_000L) offset -= 86_400_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "watch"));
        // Before start there is no face to notify, and the new default is already in place when
        // the face is created.
        if (watchFace != null) watchFace.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
    }

    private Bitmap start() {
        controller = Robolectric.buildService(SciFiWatchFace.class).create();
        watchFace = controller.get();
        engine = watchFace.attachEngine(SIZE, SIZE, true);
        return frame();
    }

    private Bitmap frame() {
        // The idle runs the draw this invalidate asks for, so getScreen then holds the new frame.
        engine.invalidate();
        ShadowLooper.idleMainLooper();
        return engine.getScreen();
    }

    /** Stores a face as SciFiBGWearableListenerService does for "/scifimedata", then broadcasts BG_CHANGE. */
    private void receive(boolean digital, boolean is24Hour, String json, String settings, Object... files)
            throws Exception {
        SharedPreferences.Editor editor = watchFace.getSharedPreferences(
                watchFace.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        // settings is split on underscores as toggleShort_on_tl_tr_bl_br or toggleCom_on_l_r_c.
        // Any other string, such as empty, stores no switch keys, and a toggle string with too few
        // parts throws.
        String[] shortcut = settings.split("_");
        if (shortcut[0].equals("toggleShort")) {
            editor.putBoolean("toggle_button_status", Boolean.parseBoolean(shortcut[1]));
            editor.putInt("tl_position", Integer.parseInt(shortcut[2]));
            editor.putInt("tr_position", Integer.parseInt(shortcut[3]));
            editor.putInt("bl_position", Integer.parseInt(shortcut[4]));
            editor.putInt("br_position", Integer.parseInt(shortcut[5]));
        }
        if (shortcut[0].equals("toggleCom")) {
            editor.putBoolean("toggle_button_complication_status", Boolean.parseBoolean(shortcut[1]));
            editor.putInt("l_position", Integer.parseInt(shortcut[2]));
            editor.putInt("r_position", Integer.parseInt(shortcut[3]));
            editor.putInt("c_position", Integer.parseInt(shortcut[4]));
        }
        // files holds (name, bytes) pairs. Pair i is written under the type's folder and its path
        // is stored under key i, and an odd trailing element is ignored.
        for (int i = 0; i < files.length / 2; i++) {
            File file = new File(watchFace.getFilesDir().getAbsolutePath()
                    + (digital ? "/digital data/" : "/analog data/") + files[2 * i]);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((byte[]) files[2 * i + 1]);
            }
            editor.putString("" + i, file.getPath());
        }
        // size is the number of pairs, which matches the index keys 0 to size−1 written above.
        editor.putBoolean("watch_type_digital", digital).putBoolean("is24Hour", is24Hour).putInt("size", files.length / 2);
        if (digital) {
            editor.putString("jsonString", json);
        } else {
            // An analog face gets fixed hand offsets and a complication colour instead of JSON.
            editor.putInt("share_hour_offset", 50).putInt("share_minute_offset", 50).putInt("share_second_offset", 93)
                    .putString("share_complicaion_color", "#eec869");
        }
        // apply() writes to disk later, but the in-memory preferences already hold these values
        // when the broadcast is handled.
        editor.putLong("time_stamp", 0).putBoolean("only_shortcut", false).apply();
        // The action is the package name plus .BG_CHANGE, and the idle below delivers it.
        LocalBroadcastManager.getInstance(watchFace).sendBroadcast(new Intent(watchFace.getPackageName() + ".BG_CHANGE"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A single flat colour lets drawn art be recognised by its exact colour.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * These are two different fonts, the shortcut_font asset here and the ambient_ttf raw font
     * below, so swapping one for the other changes the rendered text.
     */
    private byte[] font() throws Exception {
        try (InputStream in = watchFace.getAssets().open("shortcut_font.ttf")) {
            return in.readAllBytes();
        }
    }

    private byte[] boldFont() throws Exception {
        try (InputStream in = watchFace.getResources().openRawResource(R.font.ambient_ttf)) {
            return in.readAllBytes();
        }
    }

    private Object[] storedAnalogArt(boolean withSecond) {
        Object[] art = {"scifi_bg.png", png(256, 256, STORED_BG), "scifi_hour.png", png(40, 300, STORED_HOUR),
                "scifi_minute.png", png(30, 420, STORED_MINUTE), "scifi_second.png", png(10, 480, Color.CYAN)};
        // Four pairs, with the second hand last, so keeping the first six elements drops only the
        // second hand.
        return withSecond ? art : Arrays.copyOf(art, 6);
    }

    /** The pixel at r px from the centre in the direction of a hand at the given angle (0 = 12 o'clock). */
    private static int at(Bitmap f, double degrees, int r) {
        // Angles run clockwise from 12: x grows with sin and y shrinks with cos because screen y
        // points down. Example: 90° at r 90 gives (317, 227).
        double a = Math.toRadians(degrees);
        return f.getPixel((int) Math.round(C + r * Math.sin(a)), (int) Math.round(C - r * Math.cos(a)));
    }

    /** The rows [top, bottom) of the given colour's pixels, or {-1, -1}; left is the first such column. */
    private static int[] box(Bitmap f, int color, int fromRow, int toRow) {
        // Colours must match exactly, so antialiased edges are not counted. With no match, top and
        // bottom stay −1 and left stays 454.
        int top = -1, bottom = -1, left = SIZE;
        for (int y = fromRow; y < toRow; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (f.getPixel(x, y) == color) {
                    if (top < 0) top = y;
                    bottom = y + 1;
                    left = Math.min(left, x);
                }
            }
        }
        return new int[] {top, bottom, left};
    }

    /**
     * The sum of channel differences under 60 tolerates the antialiasing on a thin hand.
     */
    private static boolean near(int p, int color) {
        return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                + Math.abs(Color.blue(p) - Color.blue(color)) < 60;
    }

    /** The pixels of the left complication slot's middle that differ from its plate: the slot's text. */
    private static int textOnLeftPlate(Bitmap f) {
        // Any pixel in this 58 by 38 px box that is not exactly the plate colour counts as text.
        int plate = Color.parseColor("#263238"), text = 0;
        for (int y = 370; y < 408; y++) for (int x = 150; x < 208; x++) if (f.getPixel(x, y) != plate) text++;
        return text;
    }

    private static int[] band(Bitmap f, int top, int bottom) {
        // This copies full-width rows top to bottom−1, so two frames' regions can be compared with
        // Arrays.equals.
        int[] pixels = new int[SIZE * (bottom - top)];
        f.getPixels(pixels, 0, SIZE, 0, top, SIZE, bottom - top);
        return pixels;
    }

    private static int countBright(Bitmap f, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int p = f.getPixel(x, y);
                // A pixel counts as bright when all three channels are above 200, close to white.
                if (Color.red(p) > 200 && Color.green(p) > 200 && Color.blue(p) > 200) n++;
            }
        }
        return n;
    }

    @Test
    public void withNothingStoredDrawsTheDefaultAnalogFaceWithHandsAtTheCurrentTime() {
        setLocalTime(3, 0, 10);
        Bitmap f = start();
        // These are the local seconds within the minute, taken from the machine clock plus the
        // zone offset.
        double seconds = ((System.currentTimeMillis() + offset) % 60_000L) / 1000.0;
        assertEquals(NAVY, f.getPixel(20, 20));
        assertEquals(ORANGE, at(f, 90, 90));     // hour hand at 3
        assertEquals(GREEN, at(f, 0, 150));      // minute hand at 12
        // Only the second hand reaches 168 px: it stands where the clock's seconds put it.
        double found = -1;
        // The search runs in quarter-degree steps and keeps the first near-red pixel at 168 px.
        for (double d = 0; d < 360 && found < 0; d += 0.25) if (near(at(f, d, 168), RED)) found = d;
        // The hand moves 6° per second, so the 6° tolerance allows one second between the drawn
        // frame and this reading.
        assertTrue("second hand at " + found + " for " + seconds + " s", Math.abs(found - seconds * 6) <= 6);
    }

    @Test
    public void analogSecondHandIsRedrawnEachSecond() throws Exception {
        setLocalTime(3, 0, 10);
        // The copy keeps this frame's pixels fixed while the engine draws the next one.
        Bitmap f = start().copy(Bitmap.Config.ARGB_8888, false);
        Thread.sleep(250);   // the machine's clock, which the face reads, moves the second hand 1.5°
        // Advancing the looper by one second must run a redraw that shows the moved hand.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(f.sameAs(engine.getScreen()));
    }

    @Test
    public void analogFaceStoredByTheListenerServiceIsDrawnAfterBgChange() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        // The phone puts the face at /scifimedata; the Wearable host hands it to the watch's listener service.
        WearableHost.reset();
        SciFiBGWearableListenerService listener = Robolectric.buildService(SciFiBGWearableListenerService.class).create().get();
        shadowOf(watchFace.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(watchFace, SciFiBGWearableListenerService.class),
                listener.onBind(new Intent(WearableHost.DATA_CHANGED)));
        // The map carries type false for analog, size, each name under its index key with its
        // bytes as an asset of that name, and the three hand offsets.
        PutDataMapRequest request = PutDataMapRequest.create("/scifimedata");
        DataMap map = request.getDataMap();
        Object[] art = storedAnalogArt(true);
        map.putBoolean("type", false);
        map.putInt("size", art.length / 2);
        for (int i = 0; i < art.length / 2; i++) {
            map.putString("" + i, (String) art[2 * i]);
            map.putAsset((String) art[2 * i], Asset.createFromBytes((byte[]) art[2 * i + 1]));
        }
        map.putInt("hour_offset", 50);
        map.putInt("minute_offset", 50);
        map.putInt("second_offset", 93);
        Wearable.getDataClient(watchFace).putDataItem(request.asPutDataRequest());
        // The main looper is idled first, then the listener's, so the item has reached the service
        // and been handled before the frame is drawn.
        ShadowLooper.idleMainLooper();
        shadowOf(listener.getHandlerLooper()).idle();
        Bitmap f = frame();
        assertEquals(STORED_BG, f.getPixel(20, 20));
        assertEquals(STORED_BG, f.getPixel(440, 440));  // the 256 px background fills the screen
        assertEquals(STORED_HOUR, at(f, 90, 90));
        assertEquals(STORED_MINUTE, at(f, 0, 150));
    }

    @Test
    public void storedDigitalFaceDrawsTimeAndDateWhereItsJsonPutsThem() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        receive(true, true, String.format(JSON, 205, 424, 610), "",
                "scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", font());
        Bitmap f = frame();
        assertEquals(STORED_BG, f.getPixel(440, 440));
        // The JSON rows become pixels by integer division: 424 gives 187 and 610 gives 270.
        int y1 = 424 * SIZE / 1024, y3 = 610 * SIZE / 1024;
        // Nothing may be drawn above y1, because the time begins at its JSON row.
        assertEquals(-1, box(f, TEXT, 0, y1)[0]);
        // The date search starts one row below y3 so that it cannot pick up time pixels.
        int[] time = box(f, TEXT, y1, y3), date = box(f, TEXT, y3 + 1, SIZE);
        assertTrue(time[0] >= y1 && time[0] < y1 + 20);
        assertTrue(date[0] > y3 && date[1] < y3 + 40);
    }

    @Test
    public void storedDigitalFaceShowsTheTimeInTheStoredHourForm() throws Exception {
        String json = String.format(JSON, 205, 424, 900);
        setLocalTime(3, 0, 10);
        start();
        receive(true, false, json, "", "scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", font());
        // Rows 150–380 hold the time, which starts at 187 px, while the date at 900 lands at 399
        // px, below the band.
        int[] at3 = band(frame(), 150, 380);
        setLocalTime(15, 0, 10);
        assertArrayEquals(at3, band(frame(), 150, 380));   // 12-hour form: 15:00 shows as 03:00
        // The same face with is24Hour true must now show 15:00 differently from 03:00.
        receive(true, true, json, "", "scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", font());
        assertFalse(Arrays.equals(at3, band(frame(), 150, 380)));
    }

    @Test
    public void storedDigitalFontIsUsedForTheDate() throws Exception {
        String json = String.format(JSON, 205, 424, 700);
        setLocalTime(3, 0, 10);
        start();
        receive(true, true, json, "", "scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", font());
        // A date at 700 lands at 310 px, inside rows 300–360.
        int[] date = band(frame(), 300, 360);
        receive(true, true, json, "", "scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", boldFont());
        assertFalse(Arrays.equals(date, band(frame(), 300, 360)));
    }

    @Test
    public void shortcutLabelsShowWhenTheSwitchIsStoredOn() throws Exception {
        setLocalTime(3, 0, 10);
        Bitmap f = start();
        int ring = f.getPixel(C, 15);
        assertEquals(NAVY, ring);
        // The top-left region is 167 px square, which is C−60, and it holds no bright pixels
        // before the switch is turned on.
        assertEquals(0, countBright(f, 0, 0, C - 60, C - 60));
        // The shortcut switch is turned on with positions 1 to 4 for the four corners, and each
        // corner region must then show bright label pixels.
        receive(false, false, "", "toggleShort_true_1_2_3_4");
        f = frame();
        assertTrue(f.getPixel(C, 15) != NAVY);   // the overlay's ring
        assertTrue(countBright(f, 0, 0, C - 60, C - 60) > 0);
        assertTrue(countBright(f, C + 60, 0, SIZE, C - 60) > 0);
        assertTrue(countBright(f, 0, C + 60, C - 60, SIZE) > 0);
        assertTrue(countBright(f, C + 60, C + 60, SIZE, SIZE) > 0);
    }

    @Test
    public void complicationSlotsShowWhenTheSwitchIsStoredOn() throws Exception {
        setLocalTime(3, 0, 10);
        Bitmap f = start();
        // Analog slots: width/5 square, 20 px above the bottom, either side of the centre.
        assertEquals(NAVY, f.getPixel(142, 389));
        // The complication switch is turned on with left 1, right 2 and centre 3.
        receive(false, false, "", "toggleCom_true_1_2_3");
        f = frame();
        int plate = Color.parseColor("#263238");
        // x 142 and 252 lie on either side of C at 227, inside the two slots' plates.
        assertEquals(plate, f.getPixel(142, 389));
        assertEquals(plate, f.getPixel(252, 389));
        assertTrue(textOnLeftPlate(f) > 0);
    }

    @Test
    public void complicationSlotsShowWhenTheSwitchIsStoredOnWithoutPositions() {
        Context app = RuntimeEnvironment.getApplication();
        // The switch is stored before the service starts and with no position keys, so the first
        // frame must show the slots from the switch alone.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean("toggle_button_complication_status", true).apply();
        setLocalTime(3, 0, 10);
        Bitmap f = start();
        int plate = Color.parseColor("#263238");   // the slots' own plates, over the face's plate art
        assertEquals(plate, f.getPixel(142, 389));
        assertEquals(plate, f.getPixel(252, 389));
    }

    @Test
    public void complicationDataFromAProviderIsShownInItsSlot() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        receive(false, false, "", "toggleCom_true_1_2_3");
        // This is the baseline count of text pixels with no provider data; short text 88 in slot 0
        // must raise it.
        int noData = textOnLeftPlate(frame());
        engine.onComplicationDataUpdate(0, new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
                .setShortText(ComplicationText.plainText("88")).build());
        assertTrue(textOnLeftPlate(frame()) > noData);
    }

    @Test
    public void ambientModeDrawsTheAmbientVariant() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        engine.setAmbientMode(true);
        Bitmap f = frame();
        // The default ambient variant has a dark grey background, a light grey hour hand and a
        // white minute hand.
        assertEquals(Color.parseColor("#262626"), f.getPixel(20, 20));
        assertEquals(Color.parseColor("#BDBDBD"), at(f, 90, 70));
        assertEquals(Color.WHITE, at(f, 0, 130));
        engine.setAmbientMode(false);
        assertEquals(NAVY, frame().getPixel(20, 20));
        // With a stored digital face, ambient mode uses a darker background and still draws bright
        // time pixels in the 240 by 120 px box around the centre.
        receive(true, true, String.format(JSON, 205, 424, 610), "", "scifi_bg.png", png(256, 256, STORED_BG),
                "scifi_myttf.ttf", font());
        engine.setAmbientMode(true);
        f = frame();
        assertEquals(Color.parseColor("#1A1A1A"), f.getPixel(20, 20));
        assertTrue(countBright(f, C - 120, C - 60, C + 120, C + 60) > 0);
    }

    // Rules the drawing rests on.

    @Test
    public void handsStandAtTheAnglesOfTheTime() {
        setLocalTime(10, 20, 0);
        Bitmap f = start();
        assertEquals(ORANGE, at(f, 310, 90));    // 10 h × 30° + 20 min × 0.5°
        assertEquals(GREEN, at(f, 120, 150));    // 20 min × 6°
        setLocalTime(7, 45, 0);
        f = frame();
        // 7 h 45 min gives an hour hand at 7 × 30 + 45 × 0.5 = 232.5° and a minute hand at 45 × 6
        // = 270°.
        assertEquals(ORANGE, at(f, 232.5, 90));
        assertEquals(GREEN, at(f, 270, 150));
    }

    @Test
    public void digitalLayoutIsOnA1024Scale() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        Object[] art = {"scifi_bg.png", png(256, 256, STORED_BG), "scifi_myttf.ttf", font()};
        // The second layout moves x1 and y1 by 100 each and keeps y3 at 900, so the date stays
        // below row 380.
        receive(true, true, String.format(JSON, 205, 424, 900), "", art);
        int[] before = box(frame(), TEXT, 0, 380);
        receive(true, true, String.format(JSON, 305, 524, 900), "", art);
        int[] after = box(frame(), TEXT, 0, 380);
        // 100 of 1024 on a 454 px screen is 44.3 px.
        assertTrue(after[0] - before[0] >= 44 && after[0] - before[0] <= 45);
        // Index 2 is the leftmost column, so x1's 100 steps shift it by the same 44.3 px.
        assertTrue(after[2] - before[2] >= 44 && after[2] - before[2] <= 45);
    }

    @Test
    public void storedHandsAreUsedOnlyWhenBackgroundAndAllThreeHandsAreStored() throws Exception {
        setLocalTime(3, 0, 10);
        start();
        // Background, hour and minute are stored without a second hand, and the default navy face
        // with its orange hour hand must still be drawn.
        receive(false, false, "", "", storedAnalogArt(false));
        Bitmap f = frame();
        assertEquals(NAVY, f.getPixel(20, 20));
        assertEquals(ORANGE, at(f, 90, 90));
        receive(false, false, "", "", storedAnalogArt(true));
        assertEquals(STORED_HOUR, at(frame(), 90, 90));
    }

    /**
     * This reports only that the frames differ, not where.
     */
    private static void assertArrayEquals(int[] expected, int[] actual) {
        assertTrue("frames differ", Arrays.equals(expected, actual));
    }
}
