package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;

import org.json.JSONException;

import app.adapter.DropdownColorAdapter;
import app.dispatch.TaskRunnable;
import app.listeners.ActivityActionCallback;
import app.listeners.ComplicationApplyRunnable;
import app.listeners.ComplicationDropDownClickListener;
import app.listeners.ComplicationItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import exit.BackPressResult;

import helpers.DialogHelper;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

import navigation.BackPressHelper;

/**
 * Screen for choosing the left, right and center complications of the watch face and switching
 * them on. It reuses the shared layout, showing only the complication section and its toolbar.
 */
public final class SciFiComplicationActivity extends SciFiBaseActivity {
    /**
     * Stored values: 0 is none, n is SciFiWatchFace.COMPLICATION_VALUES[n - 1]. Defaults 1-3 match
     * the "LEFT", "RIGHT", "CENTER" preference defaults and the watch's own.
     */
    public int leftPosition = 1;
    public int rightPosition = 2;
    public int centerPosition = 3;
    /**
     * True when the face shown has no complication plate of its own: the preview then keeps its
     * plates and only redraws the icons.
     */
    public boolean isPreview;
    /** Colour of the complication icons in the preview. */
    public String complicationName = "#FFFFFF";
    /** Asset path of the face's complication plate, or null. */
    public String previewName;
    private TypedArray complicationIcons;

    public final TypedArray getComplicationIcons() {
        if (this.complicationIcons == null) {
            this.complicationIcons = this.getResources().obtainTypedArray(R.array.complication_icon);
        }
        return this.complicationIcons;
    }

    /**
     * The message is built from the stored preferences, so choices must be saved before calling.
     * Example: enabled with all defaults gives "toggleCom_true_1_2_3". The send runs on a new
     * thread.
     */
    public final void applyComplication(final boolean enabled) {
        final SharedPreferences preferences = this.getPrefs().preferences;
        final String message = "toggleCom_" + enabled + "_" + preferences.getInt("LEFT", 1) + "_" + preferences.getInt("RIGHT", 2) + "_" + preferences.getInt("CENTER", 3);
        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Wearable.API);
        final GoogleApiClient client = builder.build();
        new Thread(new TaskRunnable(client, 21, message)).start();
    }

    @Override
    public final void onBackPressed() {
        // With unsaved changes a confirm dialog is shown first; its YES (ActivityActionCallback
        // mode 0) closes the screen.
        if (hasUnsavedChanges) {
            DialogHelper.showConfirmDialog(this, "Discard Changes", "Changes will not be saved.\n Do you want to proceed?", "NO", "YES", true, new ActivityActionCallback(this, 0));
            return;
        }
        final BackPressResult backPressResult = BackPressHelper.get(this);
        if (!backPressResult.handle(this, true)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle b) {
        super.onCreate(b);
        this.setContentView(this.getBinding().root);
        this.getBinding().shortcutLayout.setVisibility(View.GONE);
        this.getBinding().editLayout.setVisibility(View.VISIBLE);
        this.getBinding().backgroundLayout.setVisibility(View.GONE);
        this.getBinding().headerActionButton.setVisibility(View.GONE);
        this.getBinding().editToolbar.setVisibility(View.VISIBLE);
        this.getBinding().shortcutToolbar.setVisibility(View.GONE);
        this.getBinding().mainToolbar.setVisibility(View.GONE);
        this.getBinding().formatSwitch.setVisibility(View.GONE);
        this.setToolbar(this.getBinding().editToolbar);
        if (this.toolbarActionBar() != null) {
            this.toolbarActionBar().enableHomeButton();
        }
        // The "selected_url_list" extra is the face folder the picker has selected; it is
        // required. The base shows it in the preview with the stored complications.
        final String selectedUrl = this.selectedUrl;
        Intrinsics.checkNotNull(selectedUrl);
        try {
            this.previewName = this.faceFile(selectedUrl, "complication");
            final String data = this.faceFile(selectedUrl, "scifi_data");
            if (data != null) {
                this.complicationName = this.readJson(data).optString("complication_color", this.complicationName);
            }
        } catch (final IOException | JSONException ex) {
        }
        this.isPreview = this.previewName == null;
        final SharedPreferences preferences = this.getPrefs().preferences;
        final boolean complicationsEnabled = preferences.getBoolean("toggle_button_complication_status", false);
        this.getBinding().complicationToggle.setChecked(complicationsEnabled);
        this.getBinding().watchPreview.setComplicationVisible(complicationsEnabled);
        this.getBinding().complicationToggle.setOnClickListener(view -> {
            this.hasUnsavedChanges = true;
            this.getBinding().watchPreview.setComplicationVisibleAndRedraw(this.getBinding().complicationToggle.isChecked());
        });
        // Apply: the watch check starts at once, and the apply step reads its flags 500 ms later.
        this.getBinding().complicationApplyButton.setOnClickListener(view -> {
            this.getDispatcher().initialize(this, new ActivityActionCallback(this, 1));
            view.postDelayed(new ComplicationApplyRunnable(this, 0), 500L);
        });
        // Array order is the stored value; 0 is "None".
        final String[] complicationNames = this.getResources().getStringArray(R.array.complication_name);
        final DropdownColorAdapter dropdownColorAdapter = new DropdownColorAdapter(this, complicationNames);
        this.getBinding().leftDropdown.setAdapter(dropdownColorAdapter);
        this.getBinding().rightDropdown.setAdapter(dropdownColorAdapter);
        this.getBinding().centerDropdown.setAdapter(dropdownColorAdapter);
        this.leftPosition = preferences.getInt("LEFT", 1);
        this.getBinding().leftDropdown.setText(complicationNames[this.leftPosition], false);
        this.rightPosition = preferences.getInt("RIGHT", 2);
        this.getBinding().rightDropdown.setText(complicationNames[this.rightPosition], false);
        this.centerPosition = preferences.getInt("CENTER", 3);
        this.getBinding().centerDropdown.setText(complicationNames[this.centerPosition], false);
        // Tags: item picks 0 center, 1 left, 2 right; field and end-icon taps 0/1 center, 2/3
        // left, 4/5 right.
        this.getBinding().centerDropdown.setOnItemClickListener(new ComplicationItemClickListener(this, dropdownColorAdapter, 0));
        this.getBinding().leftDropdown.setOnItemClickListener(new ComplicationItemClickListener(this, dropdownColorAdapter, 1));
        this.getBinding().rightDropdown.setOnItemClickListener(new ComplicationItemClickListener(this, dropdownColorAdapter, 2));
        this.getBinding().centerDropdown.setOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 0));
        this.getBinding().centerInput.setEndIconOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 1));
        this.getBinding().leftDropdown.setOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 2));
        this.getBinding().leftInput.setEndIconOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 3));
        this.getBinding().rightDropdown.setOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 4));
        this.getBinding().rightInput.setEndIconOnClickListener(new ComplicationDropDownClickListener(this, dropdownColorAdapter, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
