/*
 * Shows the watch-background picker. onCreate sets up the shared binding so only the background
 * panel shows, builds a horizontal list backed by BgListAdapter, attaches the click listeners, and
 * on API 33 and up asks for the notification permission. Each onResume then re-reads preferences
 * to refresh the premium state, the four corner shortcuts on the preview, and the short analog and
 * digital lists taken from analogNames and digitalNames. When a name list or its selection is
 * still empty, onResume calls setWatchType, which launches a coroutine instead of building that
 * list. The watch_type_digital preference decides which list the adapter receives and which tab is
 * marked selected.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BgListAdapter;

import app.ads.AdManager;
import app.ads.AdRequestListener;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.consent.ConsentManager;

import contracts.PermissionContract;

import common.AppPrefs;

import databinding.ActivityBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import display.ActivityUtils;

import exit.BackPressResult;

import app.functions.CombineFunction;

import app.listeners.ActivityHolder;
import app.listeners.AnalogBackgroundCoroutine;
import app.listeners.DigitalBackgroundCoroutine;
import app.listeners.SciFiSelectWatchBGClickListener;

import java.util.ArrayList;

import launch.ResultLauncher;

import navigation.BackPressHelper;

import permissions.PermissionHelper;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

import kotlinx.coroutines.CoroutineScopeKt;

import toggles.CheckedChangeListener;

public final class SciFiSelectWatchBGActivity extends SciFiBaseActivity {
    /**
     * Full name lists read by onResume; while either this or analogSelection is empty, onResume
     * calls setWatchType("Analog") instead of building the short list.
     */
    public final ArrayList analogNames = new ArrayList();
    public final ArrayList digitalNames = new ArrayList();
    /**
     * Passed to PermissionHelper.request in onCreate and matched again in
     * onRequestPermissionsResult; both must use the same value.
     */
    public final int permissionRequestCode = 112;
    public final ResultLauncher permissionLauncher = this.q(
        new ResultCallback(12, this), new PermissionContract());
    /**
     * Short list handed to the adapter: the selected name first, up to two more names, then the
     * literal string "null" as the final entry, so it never holds more than four items.
     */
    public final ArrayList analogSelection = new ArrayList();
    public final ArrayList digitalSelection = new ArrayList();
    public ConsentManager googleMobileAdsConsentManager;
    public BgListAdapter watchBgAdapter;
    /**
     * Set to this in onCreate; onBackPressed throws if it is still null.
     */
    public SciFiSelectWatchBGActivity activity;

    /**
     * "Digital" picks the digital block. Any other string, null included, runs the analog block.
     * Both get a scope built on Dispatchers.getMain().
     */
    public final void setWatchType(final String type) {
        CoroutineScope scope;
        CombineFunction block;
        if (Intrinsics.areEqual(type, "Digital")) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            block = new DigitalBackgroundCoroutine(this, null);
        } else {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            block = new AnalogBackgroundCoroutine(this, null);
        }
        // Default start only schedules the block on the main dispatcher, so this returns before
        // the block runs.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block::combine);
    }

    @Override
    public final void onCreate(final Bundle b) {
        int formatIcon;
        View bgDigitalSelected;
        super.onCreate(b);
        this.setContentView(this.getBinding().root);
        final Context applicationContext = this.getApplicationContext();
        // Lazily creates the process-wide ConsentManager the first time any screen reaches this
        // point; later calls reuse the same instance.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        this.googleMobileAdsConsentManager = ConsentManager.instance;
        AdManager.loadNativeAd(this, new AdRequestListener(this, this.getBinding().adContainer, this, 1));
        this.activity = this;
        ActivityUtils.configure(this);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, hence the greater-than-32
        // test.
        if (Build.VERSION.SDK_INT > 32) {
            // The request is skipped when the system says a rationale should be shown; nothing
            // here shows one instead.
            final boolean shouldShowRequestPermissionRationale = this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            if (!shouldShowRequestPermissionRationale && Build.VERSION.SDK_INT > 32) {
                try {
                    // Any exception from the request is swallowed, so a failed request leaves the
                    // screen working without the permission.
                    PermissionHelper.request(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, this.permissionRequestCode);
                } catch (final Exception ex) {
                }
            }
        }
        // The binding is shared with the other screens; these calls leave only the background
        // panel and main toolbar visible.
        this.getBinding().shortcutLayout.setVisibility(View.GONE);
        this.getBinding().editLayout.setVisibility(View.GONE);
        this.getBinding().backgroundLayout.setVisibility(View.VISIBLE);
        this.getBinding().headerActionButton.setVisibility(View.VISIBLE);
        this.getBinding().editToolbar.setVisibility(View.GONE);
        this.getBinding().shortcutToolbar.setVisibility(View.GONE);
        this.getBinding().mainToolbar.setVisibility(View.VISIBLE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        // The final orientation is horizontal, so the backgrounds scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.getBinding().backgroundList.setLayoutManager(layoutManager);
        (this.watchBgAdapter = new BgListAdapter(this)).listener = new ActivityHolder(this);
        this.getBinding().backgroundList.setAdapter(this.watchBgAdapter);
        // One listener class serves all eight views, told apart only by the integer passed in.
        this.getBinding().digitalTab.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 0));
        this.getBinding().analogTab.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 1));
        this.getBinding().headerActionButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 2));
        this.getBinding().menuButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 3));
        this.getBinding().premiumButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 4));
        this.getBinding().rateButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 5));
        this.getBinding().shortcutsButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 6));
        this.getBinding().complicationsButton.setOnClickListener(new SciFiSelectWatchBGClickListener(this, 7));
        // The icon follows the saved clock format, which defaults to 24-hour when the key is
        // absent.
        if (this.getPrefs().preferences.getBoolean("is24Hour", true)) {
            bgDigitalSelected = this.getBinding().formatSwitch;
            formatIcon = R.drawable.format_24;
        } else {
            bgDigitalSelected = this.getBinding().formatSwitch;
            formatIcon = R.drawable.format_12;
        }
        bgDigitalSelected.setBackgroundResource(formatIcon);
        final ActivityBinding binding = this.getBinding();
        final boolean is24Hour = this.getPrefs().preferences.getBoolean("is24Hour", true);
        // The checked state is set before the listener is attached, so restoring it does not count
        // as a user change.
        binding.formatSwitch.setChecked(is24Hour);

        this.getBinding().formatSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the scroll position each time the screen returns.
        this.getBinding().scrollView.setScrollY(0);
        if (this.getPrefs().isPremium()) {
            this.getBinding().premiumButton.setVisibility(View.GONE);
        }
        final ActivityBinding binding = this.getBinding();
        final boolean shortcutsEnabled = this.getPrefs().preferences.getBoolean("toggle_button_status", false);
        binding.watchPreview.setShortCutVisibleAndRedraw(shortcutsEnabled);
        final AppPrefs prefs = this.getPrefs();
        // Corner defaults 1 to 4 match the defaults used by the shortcut screen, so both screens
        // agree before anything is saved.
        final int topLeft = prefs.preferences.getInt("TOP_LEFT", 1);
        this.getBinding().watchPreview.setTopLeft(shortcutName(topLeft));
        final int topRight = this.getPrefs().preferences.getInt("TOP_RIGHT", 2);
        this.getBinding().watchPreview.setTopRight(shortcutName(topRight));
        final int bottomLeft = this.getPrefs().preferences.getInt("BOTTOM_LEFT", 3);
        this.getBinding().watchPreview.setBottomLeft(shortcutName(bottomLeft));
        final int bottomRight = this.getPrefs().preferences.getInt("BOTTOM_RIGHT", 4);
        this.getBinding().watchPreview.setBottomRight(shortcutName(bottomRight));
        final BgListAdapter watchBgAdapter = this.watchBgAdapter;
        if (watchBgAdapter != null) {
            // Premium can change while the screen is away, so the adapter flag and its rows are
            // refreshed on every resume.
            watchBgAdapter.isPremium = this.getPrefs().isPremium();
            watchBgAdapter.notifyDataSetChanged();
        }
        final AppPrefs typePrefs = this.getPrefs();
        final boolean isDigital = typePrefs.preferences.getBoolean("watch_type_digital", false);
        // The list is rebuilt only when both lists already hold data; otherwise the analog
        // coroutine is started.
        if (this.analogSelection.size() != 0 && this.analogNames.size() != 0) {
            this.analogSelection.clear();
            // Premium walks from the last index down to 1, so index 0 appears only when it is the
            // selected one. For 5 names with position 2 this gives [n2, n4, n3, "null"].
            if (this.getPrefs().preferences.getInt("Premium", 0) == 1) {
                this.analogSelection.add(this.analogNames.get(selectedAnalogPos));

                int i = this.analogNames.size() - 1;
                if (i > 0) {
                    do {
                        if (i != selectedAnalogPos) {
                            if (this.analogSelection.size() >= 3) {
                                break;
                            }

                            this.analogSelection.add(this.analogNames.get(i));
                        }

                        --i;
                    } while (i > 0);
                }
            } else {
                // Non-premium walks upward from index 0. For 5 names with position 2 this gives
                // [n2, n0, n1, "null"]. An out-of-range position throws here.
                this.analogSelection.add(this.analogNames.get(selectedAnalogPos));

                int index = 0;
                int j = this.analogNames.size();
                if (j > 0) {
                    do {
                        if (index != selectedAnalogPos) {
                            if (this.analogSelection.size() >= 3) {
                                break;
                            }
                            this.analogSelection.add(this.analogNames.get(index));
                        }
                        ++index;
                    } while (index < j);
                }
            }

            this.analogSelection.add("null");

            final AppPrefs analogPrefs = this.getPrefs();
            // Both lists are always built, but the adapter only receives the one matching the
            // saved watch type.
            if (!analogPrefs.preferences.getBoolean("watch_type_digital", false)) {
                BgListAdapter bgListAdapter = this.watchBgAdapter;
                Intrinsics.checkNotNull(bgListAdapter);
                bgListAdapter.setUrls(this.analogSelection);

                bgListAdapter = this.watchBgAdapter;
                Intrinsics.checkNotNull(bgListAdapter);
                bgListAdapter.setSelectedUrl((String) this.analogNames.get(selectedAnalogPos));
            }
        } else {
            this.setWatchType("Analog");
        }

        // Same rules as the analog block, applied to the digital lists and selectedDigitalPos.
        if (this.digitalSelection.size() == 0 || this.digitalNames.size() == 0) {
            this.setWatchType("Digital");
        } else {
            this.digitalSelection.clear();
            if (this.getPrefs().preferences.getInt("Premium", 0) == 1) {
                this.digitalSelection.add(this.digitalNames.get(selectedDigitalPos));

                int i = this.digitalNames.size() - 1;
                if (i > 0) {
                    do {
                        if (i != selectedDigitalPos) {
                            if (this.digitalSelection.size() >= 3) {
                                break;
                            }

                            this.digitalSelection.add(this.digitalNames.get(i));
                        }

                        --i;
                    } while (i > 0);
                }
            } else {
                this.digitalSelection.add(this.digitalNames.get(selectedDigitalPos));

                int index = 0;
                for (int j = this.digitalNames.size(); index < j; index++) {
                    if (index != selectedDigitalPos) {
                        if (this.digitalSelection.size() >= 3) {
                            break;
                        }
                        this.digitalSelection.add(this.digitalNames.get(index));
                    }
                }
            }

            this.digitalSelection.add("null");

            final AppPrefs digitalPrefs = this.getPrefs();
            if (digitalPrefs.preferences.getBoolean("watch_type_digital", false)) {
                BgListAdapter bgListAdapter = this.watchBgAdapter;
                Intrinsics.checkNotNull(bgListAdapter);
                bgListAdapter.setUrls(this.digitalSelection);

                bgListAdapter = this.watchBgAdapter;
                Intrinsics.checkNotNull(bgListAdapter);
                bgListAdapter.setSelectedUrl((String) this.digitalNames.get(selectedDigitalPos));
            }
        }

        // The tab, the format switch and the selection markers follow the saved type read before
        // the lists were rebuilt.
        if (isDigital) {
            this.getBinding().digitalTab.setSelected(true);
            this.getBinding().analogTab.setSelected(false);
            this.getBinding().formatSwitch.setVisibility(View.VISIBLE);
            final View selectdAnalog = this.getBinding().selectdAnalog;
            Intrinsics.checkNotNullExpressionValue(selectdAnalog, "selectdAnalog");
            selectdAnalog.setVisibility(View.GONE);
            final View selectdDigital = this.getBinding().selectdDigital;
            Intrinsics.checkNotNullExpressionValue(selectdDigital, "selectdDigital");
            selectdDigital.setVisibility(View.VISIBLE);
            // The position is reloaded only after the lists above were built, so those lists used
            // the value held before this call.
            selectedDigitalPos = this.getPrefs().preferences.getInt("selected_digital_pos", 0);
        } else {
            final View selectdAnalog = this.getBinding().selectdAnalog;
            Intrinsics.checkNotNullExpressionValue(selectdAnalog, "selectdAnalog");
            selectdAnalog.setVisibility(View.VISIBLE);
            final View selectdDigital = this.getBinding().selectdDigital;
            Intrinsics.checkNotNullExpressionValue(selectdDigital, "selectdDigital");
            selectdDigital.setVisibility(View.GONE);
            this.getBinding().formatSwitch.setVisibility(View.GONE);
            this.getBinding().digitalTab.setSelected(false);
            this.getBinding().analogTab.setSelected(true);
            selectedAnalogPos = this.getPrefs().preferences.getInt("selected_analog_pos", 0);
        }

        // Copies each resource ID out of the typed array; entries without a resource ID become 0.
        // The array is recycled once the copy is done.
        final TypedArray icons = this.getResources().obtainTypedArray(R.array.complication_icon);
        Intrinsics.checkNotNullExpressionValue(icons, "obtainTypedArray(...)");
        final int[] iconIds = new int[icons.length()];
        int index = 0;
        for (int count = iconIds.length; index < count; ++index) {
            iconIds[index] = icons.getResourceId(index, 0);
        }
        icons.recycle();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result code 0 is PackageManager.PERMISSION_GRANTED. An empty result array counts as
        // denied. Either outcome is only logged.
        if (requestCode == this.permissionRequestCode) {
            if (grantResults.length != 0 && grantResults[0] == 0) {
                Log.d("body", "granted");
            } else {
                Log.d("permission", "denied");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        final SciFiSelectWatchBGActivity activity = this.activity;
        if (activity != null) {
            final BackPressResult backPressResult = BackPressHelper.get(activity);
            final SciFiSelectWatchBGActivity checkedActivity = this.activity;
            if (checkedActivity != null) {
                // When the helper does not consume the press, finishAffinity closes this activity
                // and those below it in the same task.
                if (!backPressResult.handle(checkedActivity, true)) {
                    this.finishAffinity();
                }
                return;
            }
        }
        // Reached only when onBackPressed runs before onCreate has set the activity field.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
