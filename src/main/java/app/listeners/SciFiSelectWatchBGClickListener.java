/*
 * Handles clicks on the watch background screen, with actionId fixed at construction to pick the
 * action. Ids 0 and 1 switch between the digital and analog tabs. Each reloads the stored position
 * for that type and points the shared list adapter at that type's selection. It then updates
 * selectedUrl, the adapter highlight, the watch_type_digital preference and the preview together,
 * so they stay in step. Id 2 starts the apply flow and 3 opens the overflow menu. Ids 4 to 6 and
 * any other id open another screen or the share sheet.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import android.view.ContextThemeWrapper;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.StandardMenuPopup;

import app.ads.AdManager;
import app.dispatch.MenuCallbackAdapter;

import app.consent.ConsentManager;

import menu.MenuModel;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

import app.adapter.BgListAdapter;

public final class SciFiSelectWatchBGClickListener implements View.OnClickListener {
    public final int actionId;
    public final SciFiSelectWatchBGActivity activity;

    public SciFiSelectWatchBGClickListener(SciFiSelectWatchBGActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.activity.getBinding().digitalTab.setSelected(true);
                this.activity.getBinding().analogTab.setSelected(false);
                this.activity.getBinding().digitalOptions.setVisibility(View.VISIBLE);
                this.activity.getBinding().formatSwitch.setVisibility(View.VISIBLE);
                this.activity.getBinding().selectdAnalog.setVisibility(View.GONE);
                this.activity.getBinding().selectdDigital.setVisibility(View.VISIBLE);
                // The position comes from preferences (default 0) rather than from the field, so
                // it matches what select last stored. It must be a valid index into digitalNames
                // for the lookups below.
                this.activity.selectedDigitalPos = this.activity.getPrefs().preferences.getInt("selected_digital_pos", 0);
                BgListAdapter adapter = this.activity.watchBgAdapter;
                // The row shows digitalSelection, while the highlighted and previewed face is
                // looked up in the full digitalNames list.
                adapter.setUrls(this.activity.digitalSelection);
                this.activity.selectedUrl = (String) this.activity.digitalNames.get(this.activity.selectedDigitalPos);
                BgListAdapter selectionAdapter = this.activity.watchBgAdapter;
                selectionAdapter.setSelectedUrl((String) this.activity.digitalNames.get(this.activity.selectedDigitalPos));
                // Written so that later reads of watch_type_digital, such as the see-all screen
                // and the apply check, treat digital as the shown type.
                this.activity.getPrefs().putBoolean("watch_type_digital", true);
                this.activity.showPreview((String) this.activity.digitalNames.get(this.activity.selectedDigitalPos));
                break;
            }
            case 1: {
                this.activity.getBinding().digitalTab.setSelected(false);
                this.activity.getBinding().analogTab.setSelected(true);
                this.activity.getBinding().digitalOptions.setVisibility(View.GONE);
                this.activity.getBinding().selectdAnalog.setVisibility(View.VISIBLE);
                this.activity.getBinding().selectdDigital.setVisibility(View.GONE);
                // Mirrors tab 0 for analog, reading selected_analog_pos with default 0 and storing
                // false for watch_type_digital.
                this.activity.selectedAnalogPos = this.activity.getPrefs().preferences.getInt("selected_analog_pos", 0);
                BgListAdapter adapter = this.activity.watchBgAdapter;
                adapter.setUrls(this.activity.analogSelection);
                BgListAdapter selectionAdapter = this.activity.watchBgAdapter;
                selectionAdapter.setSelectedUrl((String) this.activity.analogNames.get(this.activity.selectedAnalogPos));
                this.activity.getPrefs().putBoolean("watch_type_digital", false);
                this.activity.selectedUrl = (String) this.activity.analogNames.get(this.activity.selectedAnalogPos);
                this.activity.showPreview((String) this.activity.analogNames.get(this.activity.selectedAnalogPos));
                break;
            }
            case 2: {
                this.activity.getDispatcher().initialize(this.activity, new ActivityActionCallback(this.activity, 2));
                // Action 0 of SciFiSelectWatchBGRunnable checks Bluetooth and the watch flags. It
                // is posted on the view's queue to run 500 ms after initialize, not inline.
                view.postDelayed(new SciFiSelectWatchBGRunnable(this.activity, 0), 500L);
                break;
            }
            case 3: {
                // The menu is built by hand so that icons can be forced on: the helper gets the
                // flag, and so does its popup if one already exists.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(this.activity.activity, R.style.PopupMenu);
                MenuModel menu = new MenuModel(themedContext);
                new MenuInflater(themedContext).inflate(R.menu.menu_more, menu);
                MenuPopupHelper popupHelper = new MenuPopupHelper(R.attr.popupMenuStyle, 0, themedContext, view, menu, false);
                popupHelper.forceShowIcon = true;
                StandardMenuPopup popup = popupHelper.popup;
                if (popup != null) {
                    popup.setForceShowIcon(true);
                }
                // The privacy options entry is only offered where consent rules require it
                MenuItem privacyItem = menu.findItem(R.id.action_ps);
                ConsentManager consentManager = this.activity.googleMobileAdsConsentManager;
                privacyItem.setVisible(consentManager.consentInfo.getPrivacyStatus() == privacy.PrivacyStatus.REQUIRED);
                // Item clicks in this menu go to MenuCallbackAdapter with id 3.
                menu.callback = new MenuCallbackAdapter(3, this.activity);
                // Show rules: tryShow first; if that fails, show at offset 0,0 when an anchor view
                // exists. Without an anchor the popup cannot be shown, and an
                // IllegalStateException is thrown.
                int shown = 1;
                if (!popupHelper.tryShow()) {
                    if (popupHelper.anchorView == null) {
                        shown = 0;
                    } else {
                        popupHelper.showPopup(0, 0, false, false);
                    }
                }
                if (shown == 0) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                break;
            }
            case 4: {
                Intent subscribeIntent = new Intent(this.activity, SciFiSubscribeActivity.class);
                this.activity.startActivity(subscribeIntent);
                break;
            }
            case 5: {
                String appName = this.activity.getResources().getString(R.string.app_name);
                // The text carries the Play Store page for this app's own package name, read at
                // click time.
                String shareText = "\nLet me recommend you this awesome application\n\n" + ("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + "\n\n");

                // Any exception while building or starting the chooser is swallowed, so a failed
                // share leaves the screen unchanged.
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", appName);
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    this.activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            }
            case 6: {
                SciFiSelectWatchBGActivity context = this.activity.activity;
                Intent shortcutIntent = new Intent(context, SciFiShortcutActivity.class);
                // Passes the analog path and position whichever tab is shown. The interstitial is
                // requested after the new screen has been started.
                shortcutIntent.putExtra("selected_url_list", (String) this.activity.analogNames.get(this.activity.selectedAnalogPos));
                shortcutIntent.putExtra("selected_pos", this.activity.selectedAnalogPos);
                this.activity.startActivity(shortcutIntent);
                AdManager.showInterstitial(this.activity);
                break;
            }
            default: {
                // Any id other than 0 to 6 opens the complication screen with the same analog
                // extras as id 6.
                SciFiSelectWatchBGActivity context = this.activity.activity;
                Intent complicationIntent = new Intent(context, SciFiComplicationActivity.class);
                complicationIntent.putExtra("selected_url_list", (String) this.activity.analogNames.get(this.activity.selectedAnalogPos));
                complicationIntent.putExtra("selected_pos", this.activity.selectedAnalogPos);
                this.activity.startActivity(complicationIntent);
                AdManager.showInterstitial(this.activity);
            }
        }

    }
}
