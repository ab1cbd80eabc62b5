/*
 * Tests the background picker against the asset face lists, which show four rows per tab, with the
 * fourth holding the see-all tile. Rows carry badges and a selection tick, and each tab keeps its
 * own stored position. The static helpers are shared with the other screen tests and EndToEndTest.
 * openPicker polls until both face lists have loaded, while row and badge read one row's child
 * views. nextScreen skips started intents that have neither a component nor the chooser action.
 * awaitWatchCheck drains the link threads on both sides of a 600 ms main-looper advance so an
 * apply can finish. Bluetooth is turned on before each test, so applies get past the Bluetooth
 * check unless a test turns it off.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import app.adapter.BgListAdapter;

import common.AppPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;

import recycler.ItemHolder;

/** The background picker, opened as the splash opens it, with its see-all grid and menu screens. */
@RunWith(RobolectricTestRunner.class)
public class SciFiSelectWatchBGActivityTest {
    /**
     * Face paths as the adapter lists them: tab folder, then free, pro or new, then the face name,
     * so A2 is a pro face and A3 a new one.
     */
    private static final String A0 = "Analog watch/free/face_01";
    private static final String A1 = "Analog watch/free/face_02";
    private static final String A2 = "Analog watch/pro/face_03";
    private static final String A3 = "Analog watch/new/face_04";

    @Before
    public void bluetoothOn() {
        // Runs before each test; a test that needs Bluetooth off switches it back after this.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Opens the picker and waits for both face lists. */
    static SciFiSelectWatchBGActivity openPicker() throws InterruptedException {
        SciFiSelectWatchBGActivity activity = Robolectric.buildActivity(SciFiSelectWatchBGActivity.class).setup().get();
        // Up to 500 rounds of 10 ms, about 5 s, stopping once selectedUrl is set and the digital
        // selection is non-empty. After that the activity is returned as it is, so a slow load
        // shows up as a failing assertion rather than a hang.
        for (int i = 0; i < 500 && (activity.selectedUrl == null || activity.digitalSelection.isEmpty()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    static View row(SciFiSelectWatchBGActivity activity, int position, int id) {
        // The child index equals the adapter position because all four rows are attached at once,
        // as the first test checks.
        return ((ViewGroup) activity.getBinding().backgroundList).getChildAt(position).findViewById(id);
    }

    static String badge(SciFiSelectWatchBGActivity activity, int position) {
        // Returns "" when lin_pro is hidden, so a free row does not report whatever text txtTag
        // still holds.
        return row(activity, position, R.id.lin_pro).getVisibility() == View.VISIBLE
                ? ((TextView) row(activity, position, R.id.txtTag)).getText().toString() : "";
    }

    /** The next screen the activity started, past the notification permission request. */
    static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Skips intents with no component that are not choosers, such as the notification
        // permission request, and returns null once the queue is empty.
        while (intent != null && intent.getComponent() == null && !Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Lets the link threads a tap started (the watch check) post their answers, runs the main looper over the apply delay, then lets the send it starts finish. */
    public static void awaitWatchCheck() throws InterruptedException {
        // Joined twice: first the check threads a tap started, then, after the 600 ms advance has
        // run the apply delay, the send thread that delay started.
        joinLinkThreads();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        joinLinkThreads();
    }

    private static void joinLinkThreads() throws InterruptedException {
        // Selects unnamed threads by the default Thread- prefix; each join waits at most 5 s, so a
        // stuck thread slows the test rather than blocking it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
    }

    static void apply(SciFiSelectWatchBGActivity activity) throws InterruptedException {
        activity.getBinding().headerActionButton.performClick();
        awaitWatchCheck();
    }

    @Test
    public void tabsListTheirFacesWithBadgesAndTick() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        assertEquals(4, activity.getBinding().backgroundList.getChildCount());
        assertEquals(A0, activity.watchBgAdapter.urls.get(0));
        assertEquals(View.VISIBLE, row(activity, 0, R.id.ivSelect).getVisibility());
        assertEquals(View.GONE, row(activity, 1, R.id.ivSelect).getVisibility());
        // Row 2 is the pro face A2 and the user is unpaid, so its badge reads Pro.
        assertEquals("Pro", badge(activity, 2));
        assertEquals(View.VISIBLE, row(activity, 3, R.id.ivSeeAll).getVisibility());

        activity.getBinding().digitalTab.performClick();
        assertEquals("Digital watch/free/face_01", activity.watchBgAdapter.urls.get(0));
        assertEquals("Digital watch/pro/face_03", activity.watchBgAdapter.urls.get(2));
        assertEquals("Pro", badge(activity, 2));
        // The tab switch moves the selection to the digital tab's stored position, which is 0 when
        // nothing is stored.
        assertEquals("Digital watch/free/face_01", activity.selectedUrl);
    }

    @Test
    public void tappingAFaceSelectsAndShowsIt() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        row(activity, 1, R.id.ivPreview).performClick();
        assertEquals(A1, activity.selectedUrl);
        // The analog tab stores the tapped row under its own key.
        assertEquals(1, activity.getPrefs().preferences.getInt("selected_analog_pos", 0));
        assertEquals(View.VISIBLE, row(activity, 1, R.id.ivSelect).getVisibility());
        assertEquals(View.GONE, row(activity, 0, R.id.ivSelect).getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().watchPreview.getVisibility());
    }

    @Test
    public void aRowBoundAgainAfterTheSeeAllSlotShowsItsPreviewAndBadge() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        BgListAdapter adapter = activity.watchBgAdapter;
        // One holder is reused: binding position 3 turns it into the see-all tile, then binding 2
        // must restore the preview and badge and hide see-all again.
        ItemHolder holder = adapter.onCreateViewHolder(activity.getBinding().backgroundList);
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ivPreview).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txtTag).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.ivSeeAll).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePreviewTakesTheDefaultBackgroundForOneThatCannotBeRead() throws Exception {
        SciFiWatchView preview = openPicker().getBinding().watchPreview;
        String face = "Digital watch/free/face_01/";
        // The background argument is the string "null", a path that cannot be read, so the view
        // has to use its default background instead.
        preview.applyStyle(face + "scifi_data.json", face + "scifi_myttf.ttf", 500f, "null", 100f, 100f, 200f, 100f,
                100f, 300f, 100, 40, R.drawable.battery, R.drawable.com_steps, R.drawable.com_steps, 1, 2, 3,
                "#ffffff", "#000000", true, true, true);
        // There is no assertion here; the test passes if drawing a 600x600 frame does not throw.
        preview.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void formatSwitchStoresTheFormatAndSwapsItsIcon() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        activity.getBinding().digitalTab.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().formatSwitch.getVisibility());
        activity.getBinding().formatSwitch.performClick();
        // The default is the opposite of the expected value, so each check proves the key was
        // written; the first click goes to 12-hour and the second back to 24-hour.
        assertFalse(activity.getPrefs().preferences.getBoolean("is24Hour", true));
        assertEquals(activity.getDrawable(R.drawable.format_12).getConstantState(),
                activity.getBinding().formatSwitch.getBackground().getConstantState());
        activity.getBinding().formatSwitch.performClick();
        assertTrue(activity.getPrefs().preferences.getBoolean("is24Hour", false));
    }

    @Test
    public void applyWithAProFaceWhileUnpaidOpensTheSubscription() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        // Row 2 is a pro face, and applying it unpaid leads to the subscription screen instead of
        // the watch.
        row(activity, 2, R.id.ivPreview).performClick();
        apply(activity);
        assertEquals(SciFiSubscribeActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void applyWithAFreeFaceSendsItAfterTheWatchCheck() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        row(activity, 1, R.id.ivPreview).performClick();
        apply(activity);
        assertNull(nextScreen(activity));
        // Only a completed apply records the last applied position, here row 1.
        assertEquals(1, activity.getPrefs().preferences.getInt("selected_analog_last_pos", 0));
    }

    @Test
    public void applyWithBluetoothOffShowsItsDialogOnly() throws Exception {
        // Overrides the @Before setting before the picker opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SciFiSelectWatchBGActivity activity = openPicker();
        row(activity, 1, R.id.ivPreview).performClick();
        apply(activity);
        assertEquals("Bluetooth is Off", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        // contains() is used because getInt with a default of 0 could not tell an absent key from
        // row 0.
        assertFalse(activity.getPrefs().preferences.contains("selected_analog_last_pos"));
    }

    @Test
    public void menuOpensPolicyTutorialAndRateDialog() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        Class<?>[] screens = {SciFiPrivacyPolicyActivity.class, SciFiTutorialActivity.class};
        int[] texts = {R.string.privacy_policy_text, R.string.tutorial_text};
        // Menu item 1 opens the privacy policy and item 2 the tutorial; each screen is built from
        // the captured intent to check its page text. Item 0, the rate dialog, is checked after
        // the loop.
        for (int item = 1; item <= 2; item++) {
            activity.getBinding().menuButton.performClick();
            ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            popup.performItemClick(item);
            Intent intent = nextScreen(activity);
            assertEquals(screens[item - 1].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[item - 1].asSubclass(Activity.class), intent).setup().get();
            assertEquals(activity.getString(texts[item - 1]), ((TextView) screen.findViewById(R.id.page_text)).getText().toString());
        }
        activity.getBinding().menuButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        assertEquals(activity.getString(R.string.rate_title),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void shareOpensAChooserAndPremiumTheSubscription() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        // The rate button opens a share chooser whose wrapped send intent carries the store id for
        // this package.
        activity.getBinding().rateButton.performClick();
        Intent chooser = nextScreen(activity);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        activity.getBinding().premiumButton.performClick();
        assertEquals(SciFiSubscribeActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void seeAllReturnsThePickToThePicker() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        row(activity, 3, R.id.ivSeeAll).performClick();
        Intent seeAllIntent = nextScreen(activity);
        // The see-all intent lists all four analog faces.
        assertEquals(4, seeAllIntent.getStringArrayListExtra("url_list").size());

        SciFiSeeAllWatchFacesActivity seeAll = Robolectric.buildActivity(SciFiSeeAllWatchFacesActivity.class, seeAllIntent).setup().get();
        ViewGroup grid = (ViewGroup) seeAll.findViewById(R.id.rv_watch_faces);
        // The grid's second child holds this face at its first slot, and for an unpaid user it is
        // badged Pro.
        View newFace = ((ViewGroup) grid.getChildAt(1)).getChildAt(0);
        assertEquals("Pro", ((TextView) newFace.findViewById(R.id.txtTag)).getText().toString());
        newFace.findViewById(R.id.card_main).performClick();
        assertTrue(seeAll.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(seeAll).getResultCode());

        // Hands the see-all result back to the picker, which selects A3 and stores analog position
        // 3.
        shadowOf(activity).receiveResult(seeAllIntent, Activity.RESULT_OK, shadowOf(seeAll).getResultIntent());
        assertEquals(A3, activity.selectedUrl);
        assertEquals(3, activity.getPrefs().preferences.getInt("selected_analog_pos", 0));

        // With no faces to list, the grid shows its placeholder cards.
        Intent noFaces = new Intent(seeAllIntent).putStringArrayListExtra("url_list", new ArrayList<>());
        seeAll = Robolectric.buildActivity(SciFiSeeAllWatchFacesActivity.class, noFaces).setup().get();
        grid = (ViewGroup) seeAll.findViewById(R.id.rv_watch_faces);
        // The first placeholder card is visible even though no faces were listed.
        assertEquals(View.VISIBLE, ((ViewGroup) grid.getChildAt(0)).getChildAt(0).findViewById(R.id.card_main).getVisibility());
    }

    @Test
    public void backLeavesTheApp() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        // The picker is the root screen, so back finishes it with no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumRowRunsNewestFirstWithNewBadgesAndNoProBadge() throws Exception {
        // The purchase state is stored before the picker opens, so it loads as paid.
        new AppPrefs(RuntimeEnvironment.getApplication(), 22).setPurchaseState(1);
        SciFiSelectWatchBGActivity activity = openPicker();
        assertEquals(A0, activity.watchBgAdapter.urls.get(0));
        // Paid order: the first free face, then the newest first, so new A3 comes before pro A2;
        // the new face is badged New and the pro face gets no badge.
        assertEquals(A3, activity.watchBgAdapter.urls.get(1));
        assertEquals(A2, activity.watchBgAdapter.urls.get(2));
        assertEquals("New", badge(activity, 1));
        assertEquals("", badge(activity, 2));
        assertEquals(View.VISIBLE, row(activity, 3, R.id.ivSeeAll).getVisibility());
    }

    @Test
    public void selectionIsKeptAcrossTabs() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        row(activity, 1, R.id.ivPreview).performClick();
        activity.getBinding().digitalTab.performClick();
        activity.getBinding().analogTab.performClick();
        assertEquals(A1, activity.selectedUrl);
        assertEquals(View.VISIBLE, row(activity, 1, R.id.ivSelect).getVisibility());
        SharedPreferences prefs = activity.getPrefs().preferences;
        // The digital position is untouched, either absent or still 0.
        assertEquals(0, prefs.getInt("selected_digital_pos", 0));
    }
}
