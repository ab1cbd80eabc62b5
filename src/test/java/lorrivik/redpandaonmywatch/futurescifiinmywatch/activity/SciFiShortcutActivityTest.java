/*
 * Tests the shortcuts screen, which has one dropdown for each of the four corners and a switch
 * whose row, for unpaid users, leads to the subscription screen. Each test resets shared state and
 * opens the activity through a controller so that lifecycle steps can be driven. Picks are made by
 * calling a dropdown's item-click listener with a position. Results are read from the activity's
 * preferences, the preview view, dialogs and toasts, or the watch store once awaitWatch sees a
 * key. Applying stops at the first watch check that fails: Bluetooth comes first, then the watch
 * app being installed.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.gms.wearable.internal.WearableHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/** The shortcuts screen, opened from the picker's shortcuts button. */
@RunWith(RobolectricTestRunner.class)
public class SciFiShortcutActivityTest {
    /**
     * Kept so a test can pause and resume the screen.
     */
    private ActivityController<SciFiShortcutActivity> controller;
    private SciFiShortcutActivity activity;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
    }

    /**
     * May run twice in one test; each call replaces both the controller and the activity.
     */
    private void open() throws Exception {
        this.controller = Robolectric.buildActivity(SciFiShortcutActivity.class,
                ScreenTestSupport.startedFromPicker(SciFiShortcutActivity.class)).setup();
        this.activity = this.controller.get();
    }

    private SharedPreferences prefs() {
        return this.activity.getPrefs().preferences;
    }

    @Test
    public void showsTheStoredOrDefaultPickOfEachCorner() throws Exception {
        // A stored TOP_RIGHT of 10 shows as Translate, while the other corners, with nothing
        // stored, show the defaults Alarm, Find.Phone and Flash.
        ScreenTestSupport.phonePrefs().edit().putInt("TOP_RIGHT", 10).commit();
        open();
        assertEquals("Alarm", this.activity.getBinding().topLeftDropdown.getText().toString());
        assertEquals("Translate", this.activity.getBinding().topRightDropdown.getText().toString());
        assertEquals("Find.Phone", this.activity.getBinding().bottomLeftDropdown.getText().toString());
        assertEquals("Flash", this.activity.getBinding().bottomRightDropdown.getText().toString());
        assertEquals("Translate", this.activity.getBinding().watchPreview.getTopShortcutRight());
        assertEquals("Flash", this.activity.getBinding().watchPreview.getBottomShortcutRight());
        assertFalse(this.activity.getBinding().shortcutSwitch.isChecked());
    }

    @Test
    public void pickingAnItemChangesTheCornerAndThePreview() throws Exception {
        open();
        assertFalse(this.activity.hasUnsavedChanges);
        // Position 7 on the bottom-left corner shows Settings in the preview.
        this.activity.getBinding().bottomLeftDropdown.getOnItemClickListener().onItemClick(null, null, 7, 7L);
        assertEquals(7, this.activity.bottomLeftPos);
        assertEquals("Settings", this.activity.getBinding().watchPreview.getBottomShortcutLeft());
        assertTrue(this.activity.hasUnsavedChanges);
    }

    @Test
    public void backAsksToDiscardOnlyAfterAChange() throws Exception {
        open();
        // With no change, back finishes at once and no dialog appears.
        this.activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(this.activity.isFinishing());

        open();
        // The switch alone counts as a change.
        this.activity.getBinding().shortcutSwitch.performClick();
        this.activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard Changes", shadowOf(dialog).getTitle().toString());
        // The positive button keeps the screen open; the negative button below discards and
        // finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenTestSupport.settle();
        assertFalse(this.activity.isFinishing());
        this.activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ScreenTestSupport.settle();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void theSwitchWhileUnpaidOpensTheSubscriptionAndStaysOff() throws Exception {
        open();
        // Tapping the row while unpaid starts the subscription screen.
        this.activity.getBinding().shortcutSwitchRow.performClick();
        Intent next = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(SciFiSubscribeActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and resuming the screen stands for returning from the subscription screen; the
        // switch stays off, and the default of true shows that false was stored.
        this.controller.pause().resume();
        assertFalse(this.activity.getBinding().shortcutSwitch.isChecked());
        assertFalse(prefs().getBoolean("toggle_button_status", true));
    }

    @Test
    public void applyWhenPaidSendsTheCornersToTheWatch() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.bluetooth(true);
        open();
        // Paid is set after opening, on the activity's own preferences.
        this.activity.getPrefs().setPurchaseState(1);
        ScreenTestSupport.faceAlreadyOnWatch(this.activity);
        this.activity.getBinding().topLeftDropdown.getOnItemClickListener().onItemClick(null, null, 6, 6L);
        this.activity.getBinding().shortcutSwitch.performClick();
        // While paid, the row tap goes on to the apply step.
        this.activity.getBinding().shortcutSwitchRow.performClick();
        ScreenTestSupport.applyStep(this.activity);
        ScreenTestSupport.awaitWatch("br_position");
        assertEquals("Shortcuts apply successful", ShadowToast.getTextOfLatestToast());
        // The phone also stores the applied top-left pick.
        assertEquals(6, prefs().getInt("TOP_LEFT", 0));
        SharedPreferences watch = ScreenTestSupport.watchPrefs();
        assertTrue(watch.getBoolean("toggle_button_status", false));
        assertEquals(6, watch.getInt("tl_position", 0));
        // 4 is the bottom-right default, the corner shown as Flash.
        assertEquals(4, watch.getInt("br_position", 0));
    }

    @Test
    public void applyWithAnotherFaceOnTheWatchCanSendTheFaceWithTheCorners() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.bluetooth(true);
        // A stored analog position of 1 makes the picker's second face the one sent.
        ScreenTestSupport.phonePrefs().edit().putInt("selected_analog_pos", 1).commit();
        open();
        this.activity.getPrefs().setPurchaseState(1);
        this.activity.getBinding().bottomRightDropdown.getOnItemClickListener().onItemClick(null, null, 8, 8L);
        this.activity.getBinding().shortcutSwitchRow.performClick();
        ScreenTestSupport.applyStep(this.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.btn_cancel)).performClick();
        // Waits for the size key, and below takes a positive value as the face having arrived.
        ScreenTestSupport.awaitWatch("size");
        assertFalse(dialog.isShowing());
        SharedPreferences watch = ScreenTestSupport.watchPrefs();
        assertTrue(watch.getInt("size", 0) > 0);
        assertEquals(8, watch.getInt("br_position", 0));
        // The face sent (the picker's second) is the one recorded as applied.
        assertEquals(1, this.activity.getPrefs().preferences.getInt("selected_analog_last_pos", 0));
    }

    @Test
    public void applyStopsAtTheFirstWatchCheckThatFails() throws Exception {
        // Turned off before opening, so the first check fails.
        ScreenTestSupport.bluetooth(false);
        open();
        this.activity.getPrefs().setPurchaseState(1);
        this.activity.getBinding().shortcutSwitchRow.performClick();
        ScreenTestSupport.applyStep(this.activity);
        assertEquals("Bluetooth is Off", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ScreenTestSupport.bluetooth(true);
        // Second round: Bluetooth is on but the watch app is missing, so the second check fails.
        WearableHost.setWatchAppInstalled(false);
        open();
        this.activity.getBinding().shortcutSwitchRow.performClick();
        ScreenTestSupport.applyStep(this.activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Not Installed on Watch Side", shadowOf(dialog).getTitle().toString());
        // The positive button asks the watch to open a store page; awaitHost polls until the host
        // records that activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenTestSupport.awaitHost(() -> !WearableHost.watchActivities().isEmpty());
        // The opened data is the store details URI built from this package name.
        assertEquals("market://details?id=" + this.activity.getPackageName(), WearableHost.watchActivities().get(0).getDataString());
    }

    @Test
    public void theMessageIsBuiltFromTheStoredPicks() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.phonePrefs().edit().putInt("TOP_LEFT", 0).putInt("BOTTOM_RIGHT", 9).commit();
        open();
        // Picks not yet stored do not go out.
        this.activity.topLeftPos = 5;
        // The false argument arrives on the watch as toggle_button_status.
        this.activity.saveShortcuts(false);
        ScreenTestSupport.awaitWatch("br_position");
        SharedPreferences watch = ScreenTestSupport.watchPrefs();
        assertFalse(watch.getBoolean("toggle_button_status", true));
        assertEquals(0, watch.getInt("tl_position", -1));
        // 2 and 3 are the defaults for the two corners with no stored key.
        assertEquals(2, watch.getInt("tr_position", -1));
        assertEquals(3, watch.getInt("bl_position", -1));
        assertEquals(9, watch.getInt("br_position", -1));
    }
}
