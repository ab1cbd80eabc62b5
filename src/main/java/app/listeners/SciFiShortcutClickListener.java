/*
 * Handles the two kinds of click on the shortcut screen. Id 0 applies the shortcut for premium
 * users, or else flags a pending toggle and opens the subscribe screen. Any other id reacts to the
 * shortcut switch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import databinding.ActivityBinding;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSubscribeActivity;

public final class SciFiShortcutClickListener implements View.OnClickListener {
    public final int actionId;
    public final SciFiShortcutActivity activity;

    public SciFiShortcutClickListener(SciFiShortcutActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                if (this.activity.getPrefs().isPremium()) {
                    this.activity.getDispatcher().initialize(this.activity, new ActivityActionCallback(this.activity, 3));
                    // As on the background screen, the apply runnable is posted 500 ms after the
                    // dispatcher is initialized, here with callback id 3.
                    view.postDelayed(new ShortcutApplyRunnable(this.activity, 0), 500L);
                } else {
                    // Set before the subscribe screen is opened; non-premium users never reach the
                    // apply runnable.
                    this.activity.hasPendingToggle = true;
                    SciFiShortcutActivity context = this.activity.activity;
                    Intent subscribeIntent = new Intent(context, SciFiSubscribeActivity.class);
                    this.activity.startActivity(subscribeIntent);
                }
                break;
            }
            default: {
                // Any switch change marks the screen unsaved. The overlay is hidden when the
                // switch is on and shown when it is off, and the preview redraws with the shortcut
                // shown to match.
                this.activity.hasUnsavedChanges = true;
                if (this.activity.getBinding().shortcutSwitch.isChecked()) {
                    this.activity.getBinding().shortcutOverlay.setVisibility(View.GONE);
                } else {
                    this.activity.getBinding().shortcutOverlay.setVisibility(View.VISIBLE);
                }

                ActivityBinding binding = this.activity.getBinding();
                boolean checked = this.activity.getBinding().shortcutSwitch.isChecked();
                binding.watchPreview.setShortCutVisibleAndRedraw(checked);
            }
        }

    }
}
