/*
 * Tests the subscription activity against a billing layer whose answers arrive on the main looper.
 * A screen built with create() alone still shows stored values, and idle() delivers billing's
 * replies. Results are read from views, toasts, the latest dialog and the purchase flags in
 * AppPrefs. The shows helper searches the whole view tree for visible text, so a message can be
 * found without knowing its view ID. Static consent and purchase state is reset before each test,
 * as in the splash tests.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.consent.ConsentManager;
import billing.BillingClientHolder;
import common.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

/** The subscription screen: price, purchase, restore, promo code, close and back. */
@RunWith(RobolectricTestRunner.class)
public class SciFiSubscribeActivityTest {

    @Before
    public void freshProcess() {
        ConsentManager.instance = null;
        BillingClientHolder.clearPurchases();
    }

    /**
     * setup() takes the screen through create, start and resume, but billing replies may still
     * wait on the main looper until idle() runs.
     */
    private static SciFiSubscribeActivity open(Intent intent) {
        return Robolectric.buildActivity(SciFiSubscribeActivity.class, intent).setup().get();
    }

    private static void idle() {
        // Runs every task due on the main looper, which is where the billing replies are delivered
        // in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth first. It returns true when view or any descendant is a TextView whose
     * text equals text and that isShown; isShown also needs every ancestor visible, so text inside
     * hidden layouts does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Created, with billing's answers still on their way. */
    private static SciFiSubscribeActivity created() {
        // create() alone stops before start and resume and leaves billing's replies queued until
        // idle().
        return Robolectric.buildActivity(SciFiSubscribeActivity.class, new Intent()).create().get();
    }

    @Test
    public void showsTheStoredPriceThenTheProductPriceFromBilling() {
        SciFiSubscribeActivity screen = created();
        TextView price = screen.findViewById(R.id.product_price);
        // Before billing answers, the price view shows the stored or default price, here "120.00".
        assertEquals("120.00", price.getText().toString());

        idle();
        // After idle, billing's product price replaces it and is also saved under
        // product_data_price, and the loading view is hidden.
        assertEquals("$4.99", price.getText().toString());
        assertEquals("$4.99", new AppPrefs(screen, 22).getString("product_data_price", null));
        assertEquals(View.GONE, screen.findViewById(R.id.loadProducts).getVisibility());
    }

    @Test
    public void buyingEndsUnpaidAndTheScreenStays() {
        SciFiSubscribeActivity screen = created();
        // Before the product has loaded there is nothing to buy.
        screen.findViewById(R.id.button_view).performClick();
        assertEquals("Something want wrong...", ShadowToast.getTextOfLatestToast());

        idle();
        // Once the product has loaded, continue starts the purchase. Billing's answer here leaves
        // the user unpaid, so the screen neither finishes nor opens another activity.
        screen.findViewById(R.id.txt_continue).performClick();
        idle();
        assertFalse(new AppPrefs(screen, 22).isPurchased());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void restoreFindsNothing() {
        SciFiSubscribeActivity screen = open(new Intent());
        idle();
        // Restore asks billing for purchases. With none recorded, the screen shows "No purchase
        // found" and stays open.
        screen.findViewById(R.id.restore).performClick();
        idle();
        assertTrue(shows(screen.getWindow().getDecorView(), "No purchase found"));
        assertFalse(new AppPrefs(screen, 22).isPurchased());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void promoDialogRefusesAWrongCodeAndWaitsForOne() {
        SciFiSubscribeActivity screen = open(new Intent());
        // The promo dialog opens with an empty code field, and the apply button stays disabled
        // until something is typed.
        screen.findViewById(R.id.enterPromoCode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView apply = dialog.findViewById(R.id.btn_apply);
        EditText code = dialog.findViewById(R.id.edtPromoCode);
        assertFalse(apply.isEnabled());

        // Any non-empty text enables apply. A code the screen does not accept shows the error
        // view, keeps the dialog open and marks no purchase.
        code.setText("WRONG-CODE");
        assertTrue(apply.isEnabled());
        apply.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errorView).getVisibility());
        assertTrue(dialog.isShowing());
        assertFalse(new AppPrefs(screen, 22).isPurchased());

        // Emptying the field disables apply and hides the error again, so the error only lasts
        // until the text changes.
        code.setText("");
        assertFalse(apply.isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.errorView).getVisibility());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeAndBackLeaveTheScreen() {
        // With FROM set to Splash, closing must lead on to the picker, because nothing else is
        // underneath in that case.
        SciFiSubscribeActivity fromSplash = open(new Intent().putExtra("FROM", "Splash"));
        fromSplash.findViewById(R.id.cancel).performClick();
        assertTrue(fromSplash.isFinishing());
        assertEquals(SciFiSelectWatchBGActivity.class.getName(),
                shadowOf(fromSplash).getNextStartedActivity().getComponent().getClassName());

        SciFiSubscribeActivity fromPicker = open(new Intent());
        // Without the extra, back only finishes the screen and starts nothing, returning to
        // whatever opened it.
        fromPicker.onBackPressed();
        assertTrue(fromPicker.isFinishing());
        assertNull(shadowOf(fromPicker).getNextStartedActivity());
    }
}
