/*
 * Tests the complications screen, starting each test from ScreenTestSupport.reset() and opening
 * the activity with the intent a picker launch gives. Dropdown picks are made by calling the
 * item-click listener directly with a position, and the watch preview's drawables and visibility
 * show the effect. Apply tests bind a fake watch and turn Bluetooth on. They then wait until a
 * given key appears in the watch preferences before reading the left, right and centre positions
 * and the switch state the watch stored.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;

/** The complications screen, opened from the picker's complications button. */
@RunWith(RobolectricTestRunner.class)
public class SciFiComplicationActivityTest {
    private SciFiComplicationActivity activity;

    @Before
    public void setUp() {
        ScreenTestSupport.reset();
    }

    private void open() throws Exception {
        this.activity = Robolectric.buildActivity(SciFiComplicationActivity.class,
                ScreenTestSupport.startedFromPicker(SciFiComplicationActivity.class)).setup().get();
        // Runs work queued during opening, so the views and the preview are final before the tests
        // read them.
        ScreenTestSupport.settle();
    }

    private SciFiWatchView preview() {
        return this.activity.getBinding().watchPreview;
    }

    @Test
    public void showsTheStoredOrDefaultPickOfEachSlot() throws Exception {
        // A stored RIGHT of 8 shows as Battery, while left and centre, with no key stored, fall
        // back to Date and Day & Date.
        ScreenTestSupport.phonePrefs().edit().putInt("RIGHT", 8).putBoolean("toggle_button_complication_status", true).commit();
        open();
        assertEquals("Date", this.activity.getBinding().leftDropdown.getText().toString());
        assertEquals("Battery", this.activity.getBinding().rightDropdown.getText().toString());
        assertEquals("Day & Date", this.activity.getBinding().centerDropdown.getText().toString());
        assertTrue(this.activity.getBinding().complicationToggle.isChecked());
        assertTrue(preview().getComplicationVisible());
        assertNotNull(preview().getRightValueDrawable());
    }

    @Test
    public void pickingAnItemChangesTheSlotAndThePreview() throws Exception {
        open();
        Drawable before = preview().getLeftValueDrawable();
        // Position 9 is passed straight to the listener, with null for the parent and view.
        this.activity.getBinding().leftDropdown.getOnItemClickListener().onItemClick(null, null, 9, 9L);
        assertEquals(9, this.activity.leftPosition);
        // assertNotSame: the preview is given a new drawable object for the slot.
        assertNotSame(before, preview().getLeftValueDrawable());
        assertTrue(this.activity.hasUnsavedChanges);
    }

    @Test
    public void theSwitchShowsOrHidesThePreviewComplications() throws Exception {
        open();
        // With no stored status, the switch and the preview complications start off.
        assertFalse(preview().getComplicationVisible());
        this.activity.getBinding().complicationToggle.performClick();
        assertTrue(this.activity.getBinding().complicationToggle.isChecked());
        assertTrue(preview().getComplicationVisible());
        assertTrue(this.activity.hasUnsavedChanges);
    }

    @Test
    public void backWithAChangeAsksToDiscardAndYesLeaves() throws Exception {
        open();
        this.activity.getBinding().centerDropdown.getOnItemClickListener().onItemClick(null, null, 4, 4L);
        this.activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard Changes", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ScreenTestSupport.settle();
        assertTrue(this.activity.isFinishing());
        // The default is also 3, so this passes whether the key is absent or holds 3; what it
        // rules out is the picked 4 having been saved.
        assertEquals(3, this.activity.getPrefs().preferences.getInt("CENTER", 3));
    }

    @Test
    public void applySendsTheSlotsOnlyAfterAChange() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.bluetooth(true);
        open();
        // Marks the current face as already on the watch, so an apply with nothing changed ends in
        // the Already Applied toast instead of the face dialog.
        ScreenTestSupport.faceAlreadyOnWatch(this.activity);
        this.activity.getBinding().complicationApplyButton.performClick();
        ScreenTestSupport.applyStep(this.activity);
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());

        this.activity.getBinding().rightDropdown.getOnItemClickListener().onItemClick(null, null, 5, 5L);
        this.activity.getBinding().complicationToggle.performClick();
        this.activity.getBinding().complicationApplyButton.performClick();
        ScreenTestSupport.applyStep(this.activity);
        // Waits until c_position reaches the watch store before reading any slot.
        ScreenTestSupport.awaitWatch("c_position");
        assertEquals("Complication apply successful", ShadowToast.getTextOfLatestToast());
        SharedPreferences watch = ScreenTestSupport.watchPrefs();
        assertTrue(watch.getBoolean("toggle_button_complication_status", false));
        // Left 1 and centre 3 are the unchanged defaults; only right 5 and the switch were picked.
        assertEquals(1, watch.getInt("l_position", 0));
        assertEquals(5, watch.getInt("r_position", 0));
        assertEquals(3, watch.getInt("c_position", 0));
    }

    @Test
    public void applyWithAnotherFaceOnTheWatchOffersBoth() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.bluetooth(true);
        open();
        // Without faceAlreadyOnWatch, apply offers a two-choice dialog.
        this.activity.getBinding().complicationApplyButton.performClick();
        ScreenTestSupport.applyStep(this.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView only = dialog.findViewById(R.id.btn_apply);
        // btn_apply carries the complications-only choice and btn_cancel the
        // theme-with-complications one.
        assertEquals(this.activity.getString(R.string.aaply_only_complication), only.getText().toString());
        assertEquals(this.activity.getString(R.string.aaply_theme_complication), ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        only.performClick();
        ScreenTestSupport.awaitWatch("c_position");
        assertFalse(dialog.isShowing());
        // Choosing complications only still sends every slot, so the right default of 2 arrives.
        assertEquals(2, ScreenTestSupport.watchPrefs().getInt("r_position", 0));
    }

    @Test
    public void theMessageIsBuiltFromTheStoredPicks() throws Exception {
        ScreenTestSupport.bindWatch();
        ScreenTestSupport.phonePrefs().edit().putInt("LEFT", 0).putInt("RIGHT", 7).putInt("CENTER", 10).commit();
        open();
        // Picks not yet stored do not go out.
        this.activity.leftPosition = 4;
        // The argument arrives on the watch as toggle_button_complication_status, read back as
        // true below.
        this.activity.applyComplication(true);
        ScreenTestSupport.awaitWatch("c_position");
        SharedPreferences watch = ScreenTestSupport.watchPrefs();
        assertTrue(watch.getBoolean("toggle_button_complication_status", false));
        assertEquals(0, watch.getInt("l_position", -1));
        assertEquals(7, watch.getInt("r_position", -1));
        assertEquals(10, watch.getInt("c_position", -1));
    }
}
