/*
 * Edits the four corner shortcuts of the watch face. onCreate switches the shared binding to the
 * shortcut panel, loads each corner's saved index from preferences into the preview and its
 * dropdown, and attaches the selection and click listeners. saveShortcuts joins the enabled flag
 * and the four saved indices into one underscore-separated message and hands it to ShortcutWriter
 * on a new thread, using a Wearable API client. onResume clears hasPendingToggle and then turns
 * shortcuts on or off according to the current premium state. onBackPressed asks for confirmation
 * whenever hasUnsavedChanges is set.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.adapter.DropdownColorAdapter;

import app.ads.AdManager;
import app.ads.AdRequestListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import core.ActionBarWrapper;
import common.AppPrefs;

import exit.BackPressResult;

import app.listeners.BluetoothInstallCallbackImpl;
import app.listeners.SciFiShortcutClickListener;
import app.listeners.ShortcutDropdownClickListener;
import app.listeners.ShortcutItemSelectListener;

import helpers.DialogHelper;

import navigation.BackPressHelper;

import tasks.ShortcutWriter;

public final class SciFiShortcutActivity extends SciFiBaseActivity {
    /**
     * Corner indices into the dropdown names, with the same defaults as the preference reads in
     * onCreate.
     */
    public int topLeftPos = 1;
    public int topRightPos = 2;
    public int bottomLeftPos = 3;
    public int bottomRightPos = 4;
    public SciFiShortcutActivity activity;
    /**
     * Cleared the first time onResume sees it set; it then applies the premium-dependent toggle
     * state.
     */
    public boolean hasPendingToggle;

    /**
     * Reads the saved corner indices, not the fields. With enabled true and default prefs the
     * message is "toggleShort_true_1_2_3_4". This method does not write enabled back to
     * preferences.
     */
    public final void saveShortcuts(final boolean enabled) {
        final AppPrefs prefs = this.getPrefs();
        final StringBuilder sb = new StringBuilder("toggleShort_");
        sb.append(enabled);
        sb.append("_");
        sb.append(prefs.preferences.getInt("TOP_LEFT", 1));
        sb.append("_");
        sb.append(this.getPrefs().preferences.getInt("TOP_RIGHT", 2));
        sb.append("_");
        sb.append(this.getPrefs().preferences.getInt("BOTTOM_LEFT", 3));
        sb.append("_");
        sb.append(this.getPrefs().preferences.getInt("BOTTOM_RIGHT", 4));
        final String message = sb.toString();
        final GoogleApiClient.Builder shortcutBuilder = new GoogleApiClient.Builder(this);
        shortcutBuilder.addApi(Wearable.API);
        final GoogleApiClient client = shortcutBuilder.build();
        // Sending happens on a new thread so the main thread does not wait for it; each call
        // builds a new client.
        new Thread(new ShortcutWriter(client, message, this, 4)).start();
    }

    @Override
    public final void onBackPressed() {
        // Unsaved changes show a confirmation dialog, and the dialog callback decides what happens
        // next.
        if (hasUnsavedChanges) {
            final SciFiShortcutActivity activity = this.activity;
            if (activity != null) {
                DialogHelper.showConfirmDialog(activity, "Discard Changes", "Changes will not be saved.\n Do you want to proceed?", "NO", "YES", true, new BluetoothInstallCallbackImpl(this, 0));
                return;
            }
        } else {
            final SciFiShortcutActivity currentActivity = this.activity;
            if (currentActivity != null) {
                final BackPressResult backPressResult = BackPressHelper.get(currentActivity);
                final SciFiShortcutActivity checkedActivity = this.activity;
                if (checkedActivity != null) {
                    if (!backPressResult.handle(checkedActivity, true)) {
                        // Unlike the background screen, this closes only this activity.
                        super.onBackPressed();
                    }
                    return;
                }
            }
        }
        // Reached only when onBackPressed runs before onCreate has set the activity field.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void onCreate(final Bundle b) {
        super.onCreate(b);
        this.setContentView(this.getBinding().root);
        AdManager.loadNativeAd(this, new AdRequestListener(this, this.getBinding().adContainer, this, 1));
        this.getBinding().shortcutLayout.setVisibility(View.VISIBLE);
        this.getBinding().editLayout.setVisibility(View.GONE);
        this.getBinding().backgroundLayout.setVisibility(View.GONE);
        this.getBinding().headerActionButton.setVisibility(View.GONE);
        this.getBinding().editToolbar.setVisibility(View.GONE);
        this.getBinding().shortcutToolbar.setVisibility(View.VISIBLE);
        this.getBinding().mainToolbar.setVisibility(View.GONE);
        this.getBinding().formatSwitch.setVisibility(View.GONE);
        this.activity = this;
        this.setToolbar(this.getBinding().shortcutToolbar);
        if (this.toolbarActionBar() != null) {
            final ActionBarWrapper actionBar = this.toolbarActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.enableHomeButton();
        }
        final AppPrefs prefs = this.getPrefs();
        final boolean isDigital = prefs.preferences.getBoolean("watch_type_digital", false);
        final String selectedUrlList = this.getIntent().getStringExtra("selected_url_list");
        // Throws when the starting intent lacks the selected_url_list extra.
        Intrinsics.checkNotNull(selectedUrlList);
        final int selectedPos = this.getIntent().getIntExtra("selected_pos", 0);
        this.getBinding().headerActionButton.setVisibility(View.GONE);
        this.getBinding().shortcutTitle.setVisibility(View.VISIBLE);
        this.getBinding().shortcutDescription.setVisibility(View.VISIBLE);
        this.getBinding().topShortcutRow.setVisibility(View.VISIBLE);
        this.getBinding().bottomShortcutRow.setVisibility(View.VISIBLE);
        this.getBinding().shortcutSwitchRow.setOnClickListener(new SciFiShortcutClickListener(this, 0));
        final boolean shortcutsEnabled = this.getPrefs().preferences.getBoolean("toggle_button_status", false);
        this.getBinding().shortcutSwitch.setChecked(shortcutsEnabled);
        // When shortcuts are disabled, the overlay covers the corner controls and the preview
        // hides the shortcuts.
        if (shortcutsEnabled) {
            this.getBinding().shortcutOverlay.setVisibility(View.GONE);
            this.getBinding().watchPreview.setShortCutVisible(true);
        } else {
            this.getBinding().shortcutOverlay.setVisibility(View.VISIBLE);
            this.getBinding().watchPreview.setShortCutVisible(false);
        }
        this.getBinding().shortcutSwitch.setOnClickListener(new SciFiShortcutClickListener(this, 1));
        // Saved corner values index this array, so they must lie between 0 and 10; 0 ("None")
        // leaves the dropdown text unset.
        final String[] shortcutNames = {"None", "Alarm", "Calendar", "Find.Phone", "Flash", "G.Maps", "G.Play", "Settings", "Stopwatch", "Timer", "Translate"};
        // One adapter instance is shared by all four dropdowns.
        final DropdownColorAdapter dropdownColorAdapter = new DropdownColorAdapter(this, shortcutNames);
        this.getBinding().topLeftDropdown.setAdapter(dropdownColorAdapter);
        this.getBinding().topRightDropdown.setAdapter(dropdownColorAdapter);
        this.getBinding().bottomLeftDropdown.setAdapter(dropdownColorAdapter);
        this.getBinding().bottomRightDropdown.setAdapter(dropdownColorAdapter);
        final AppPrefs positionPrefs = this.getPrefs();
        this.topLeftPos = positionPrefs.preferences.getInt("TOP_LEFT", 1);
        this.getBinding().watchPreview.setTopLeft(shortcutName(this.topLeftPos));
        if (this.topLeftPos > 0) {
            this.getBinding().topLeftDropdown.setText(shortcutNames[this.topLeftPos], false);
        }
        this.topRightPos = this.getPrefs().preferences.getInt("TOP_RIGHT", 2);
        this.getBinding().watchPreview.setTopRight(shortcutName(this.topRightPos));
        if (this.topRightPos > 0) {
            this.getBinding().topRightDropdown.setText(shortcutNames[this.topRightPos], false);
        }
        this.bottomLeftPos = this.getPrefs().preferences.getInt("BOTTOM_LEFT", 3);
        this.getBinding().watchPreview.setBottomLeft(shortcutName(this.bottomLeftPos));
        if (this.bottomLeftPos > 0) {
            this.getBinding().bottomLeftDropdown.setText(shortcutNames[this.bottomLeftPos], false);
        }
        this.bottomRightPos = this.getPrefs().preferences.getInt("BOTTOM_RIGHT", 4);
        this.getBinding().watchPreview.setBottomRight(shortcutName(this.bottomRightPos));
        if (this.bottomRightPos > 0) {
            this.getBinding().bottomRightDropdown.setText(shortcutNames[this.bottomRightPos], false);
        }
        // Item-select codes 0 to 3 map to the top-left, top-right, bottom-left and bottom-right
        // dropdowns.
        this.getBinding().topLeftDropdown.setOnItemClickListener(new ShortcutItemSelectListener(this, dropdownColorAdapter, 0));
        this.getBinding().topRightDropdown.setOnItemClickListener(new ShortcutItemSelectListener(this, dropdownColorAdapter, 1));
        this.getBinding().bottomLeftDropdown.setOnItemClickListener(new ShortcutItemSelectListener(this, dropdownColorAdapter, 2));
        this.getBinding().bottomRightDropdown.setOnItemClickListener(new ShortcutItemSelectListener(this, dropdownColorAdapter, 3));
        // Click codes run 4 to 7 for the top row and 0 to 3 for the bottom row, alternating
        // between the dropdown and its end icon.
        this.getBinding().topLeftDropdown.setOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 4));
        this.getBinding().topLeftInput.setEndIconOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 5));
        this.getBinding().topRightDropdown.setOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 6));
        this.getBinding().topRightInput.setEndIconOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 7));
        this.getBinding().bottomLeftDropdown.setOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 0));
        this.getBinding().bottomLeftInput.setEndIconOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 1));
        this.getBinding().bottomRightDropdown.setOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 2));
        this.getBinding().bottomRightInput.setEndIconOnClickListener(new ShortcutDropdownClickListener(this, dropdownColorAdapter, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            // Sending the item through onBackPressed means the discard confirmation also applies
            // to it; the superclass result is still returned.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final boolean premium = this.getPrefs().isPremium();
        boolean enabled = false;
        // The upgrade button is shown or hidden on every resume, since premium may have been
        // bought while the screen was away.
        if (premium) {
            this.getBinding().upgradeButton.setVisibility(View.GONE);
        } else {
            this.getBinding().upgradeButton.setVisibility(View.VISIBLE);
        }
        if (this.hasPendingToggle) {
            this.hasPendingToggle = false;
            // With premium, shortcuts are turned on and saved. Without it they are forced off and
            // the overlay returns.
            if (this.getPrefs().isPremium()) {
                enabled = true;
                this.getBinding().shortcutSwitch.setChecked(true);
                this.getPrefs().putBoolean("toggle_button_status", true);
                this.getBinding().shortcutOverlay.setVisibility(View.GONE);
            } else {
                this.getPrefs().putBoolean("toggle_button_status", false);
                this.getBinding().shortcutSwitch.setChecked(false);
                this.getBinding().shortcutOverlay.setVisibility(View.VISIBLE);
            }
            this.getBinding().watchPreview.setShortCutVisibleAndRedraw(enabled);
        }
    }
}
