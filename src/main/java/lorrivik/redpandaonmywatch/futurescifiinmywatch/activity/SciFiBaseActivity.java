package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.dispatch.ActivityCallback;
import app.dispatch.TaskRunnable;
import app.wear.WearConnectionManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import common.AppPrefs;

import databinding.ActivityBinding;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.shortcut.SciFiAppShortCut;

/**
 * Base of the picker, shortcut and complication screens: the shared layout, the prefs, the watch
 * link and its status flags, the preview of a face folder and sending a face to the watch.
 */
public class SciFiBaseActivity extends ActivityCallback {
    /** Screens of this kind alive now. */
    public static int activeCount;
    public boolean isWearConnected;
    public boolean isWearAppInstalled;
    public boolean hasUnsavedChanges;
    public int selectedAnalogPos;
    public int selectedDigitalPos;
    /** Face folder in the assets ("Analog watch/free/face_01"). */
    public String selectedUrl;
    /** Watch type of the face this screen was opened with: 1 digital, 0 analog. */
    public int currentMode;
    private ActivityBinding binding;
    private AppPrefs prefs;
    private WearConnectionManager dispatcher;

    public final ActivityBinding getBinding() {
        if (this.binding == null) {
            this.binding = ActivityBinding.inflate(this.getLayoutInflater());
        }
        return this.binding;
    }

    public final AppPrefs getPrefs() {
        if (this.prefs == null) {
            this.prefs = new AppPrefs(this, 22);
        }
        return this.prefs;
    }

    /** The watch link of this screen. */
    public final WearConnectionManager getDispatcher() {
        if (this.dispatcher == null) {
            this.dispatcher = new WearConnectionManager(this);
        }
        return this.dispatcher;
    }

    public static boolean isBluetoothEnabled() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Label of a stored shortcut position (the watch's own names); none outside the list. */
    public static String shortcutName(final int position) {
        final String[] names = SciFiAppShortCut.SHORTCUT_NAMES;
        return position >= 0 && position < names.length ? names[position] : "";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeCount++;
        // The shortcut and complication screens are opened with the picker's face.
        this.selectedUrl = this.getIntent().getStringExtra("selected_url_list");
        this.currentMode = this.selectedUrl != null && this.selectedUrl.contains("Digital watch") ? 1 : 0;
        if (this.selectedUrl != null) {
            // ... and its position, recorded as the last applied one when the face is sent.
            final int position = this.getIntent().getIntExtra("selected_pos", 0);
            if (this.currentMode == 1) {
                this.selectedDigitalPos = position;
            } else {
                this.selectedAnalogPos = position;
            }
            this.showPreview(this.selectedUrl);
        }
    }

    @Override
    protected void onDestroy() {
        activeCount--;
        super.onDestroy();
    }

    /**
     * Draws the face of an asset folder in the preview, with the saved 12/24-hour format and
     * complications, once the preview has its size (its first layout sets the default face).
     */
    public void showPreview(final String path) {
        final SciFiWatchView view = this.getBinding().watchPreview;
        if (view.getWidth() == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    showPreview(path);
                }
            });
            view.setVisibility(View.VISIBLE);
            return;
        }
        final SharedPreferences preferences = this.getPrefs().preferences;
        final int left = preferences.getInt("LEFT", 1);
        final int right = preferences.getInt("RIGHT", 2);
        final int center = preferences.getInt("CENTER", 3);
        final TypedArray icons = this.getResources().obtainTypedArray(R.array.complication_icon);
        final int leftIcon = icons.getResourceId(left, 0);
        final int rightIcon = icons.getResourceId(right, 0);
        final int centerIcon = icons.getResourceId(center, 0);
        icons.recycle();
        try {
            final JSONObject data = this.readJson(this.faceFile(path, "scifi_data"));
            if (path.contains("Digital watch")) {
                final String font = this.faceFile(path, "scifi_myttf");
                view.applyStyle(this.faceFile(path, "bg"), font != null ? font : "shortcut_font.ttf",
                        (float) data.getDouble("com_y1"), String.valueOf(this.faceFile(path, "complication")),
                        (float) data.getDouble("x1"), (float) data.getDouble("y1"),
                        (float) data.getDouble("x2"), (float) data.getDouble("y2"),
                        (float) data.getDouble("x3"), (float) data.getDouble("y3"),
                        data.getInt("time"), data.getInt("date"), leftIcon, rightIcon, centerIcon,
                        left, right, center, data.getString("color"), data.getString("shadow_color"),
                        data.getBoolean("is_bottom"), preferences.getBoolean("is24Hour", true),
                        data.getBoolean("is_left"));
            } else {
                view.configureWatchFace(this.faceFile(path, "bg"), this.faceFile(path, "hour"),
                        this.faceFile(path, "minute"), this.faceFile(path, "second"),
                        this.faceFile(path, "complication"), data.getInt("hour_offset"),
                        data.getInt("minute_offset"), data.getInt("second_offset"), left, right, center,
                        leftIcon, rightIcon, centerIcon, data.getString("complication_color"));
            }
            view.setVisibility(View.VISIBLE);
        } catch (IOException | JSONException e) {
            Log.e("SciFiBaseActivity", "showPreview: " + path, e);
        }
    }

    /**
     * Sends the face of an asset folder to the watch and records it as the applied one. The
     * sending is the watch link's.
     */
    public void applyWatchFace(final String path) {
        final boolean digital = path.contains("Digital watch");
        final AppPrefs prefs = this.getPrefs();
        final SharedPreferences preferences = prefs.preferences;
        // The watch reads these keys (SciFiBGWearableListenerService.onDataChanged): the face's
        // files as assets named "0".."size-1", its layout or hand offsets, and the saved settings.
        final PutDataMapRequest request = PutDataMapRequest.create("/scifimedata");
        final DataMap map = request.getDataMap();
        try {
            map.putBoolean("type", digital);
            map.putBoolean("is24Hour", preferences.getBoolean("is24Hour", true));
            map.putString("shortcutString", "toggleShort_" + preferences.getBoolean("toggle_button_status", false)
                    + "_" + preferences.getInt("TOP_LEFT", 1) + "_" + preferences.getInt("TOP_RIGHT", 2)
                    + "_" + preferences.getInt("BOTTOM_LEFT", 3) + "_" + preferences.getInt("BOTTOM_RIGHT", 4));
            map.putString("complicationString", "toggleCom_" + preferences.getBoolean("toggle_button_complication_status", false)
                    + "_" + preferences.getInt("LEFT", 1) + "_" + preferences.getInt("RIGHT", 2) + "_" + preferences.getInt("CENTER", 3));
            final String json = this.readText(this.faceFile(path, "scifi_data"));
            if (digital) {
                map.putString("jsonString", json);
            } else {
                final JSONObject data = new JSONObject(json);
                map.putInt("hour_offset", data.getInt("hour_offset"));
                map.putInt("minute_offset", data.getInt("minute_offset"));
                map.putInt("second_offset", data.getInt("second_offset"));
                map.putString("complication_color", data.getString("complication_color"));
            }
            int size = 0;
            for (final String file : this.getAssets().list(path)) {
                if (file.contains("scifi_data") || file.contains("preview")) {
                    continue;
                }
                map.putString(String.valueOf(size++), file);
                try (InputStream in = this.getAssets().open(path + "/" + file)) {
                    map.putAsset(file, Asset.createFromBytes(in.readAllBytes()));
                }
            }
            map.putInt("size", size);
            map.putLong("time", System.currentTimeMillis());
        } catch (IOException | JSONException e) {
            Log.e("SciFiBaseActivity", "applyWatchFace: " + path, e);
            return;
        }
        final GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        new Thread(new TaskRunnable(client, 20, this)).start();
        Wearable.getDataClient(this).putDataItem(request.asPutDataRequest());
        prefs.putInt(digital ? "selected_digital_last_pos" : "selected_analog_last_pos",
                digital ? this.selectedDigitalPos : this.selectedAnalogPos);
        prefs.putBoolean("watch_type_digital_last", digital);
        prefs.putBoolean("is24Hour_last", prefs.preferences.getBoolean("is24Hour", true));
    }

    /** Sends the face this screen was opened with, of the given type, with the saved settings. */
    public void restoreState(final int mode) {
        this.getPrefs().putBoolean("watch_type_digital", mode == 1);
        this.applyWatchFace(this.selectedUrl);
    }

    /** The file of a face folder whose name holds key, as the watch classifies them. */
    protected final String faceFile(final String path, final String key) throws IOException {
        final String[] files = this.getAssets().list(path);
        if (files != null) {
            for (final String file : files) {
                if (file.contains(key)) {
                    return path + "/" + file;
                }
            }
        }
        return null;
    }

    private String readText(final String file) throws IOException {
        try (InputStream in = this.getAssets().open(file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected final JSONObject readJson(final String file) throws IOException, JSONException {
        return new JSONObject(this.readText(file));
    }
}
