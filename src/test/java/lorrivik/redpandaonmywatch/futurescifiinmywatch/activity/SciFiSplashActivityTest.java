/*
 * Runs the launcher activity under Robolectric in the order it works. It starts the in-app update
 * screen for a result, and once that result comes back a countdown leads to the next screen. The
 * launch helper acts as the host: it builds the update screen from the exact intent the splash
 * sent and passes that screen's result code and data back. Static consent and billing state is
 * cleared before each test, so no recorded purchase or consent object carries over. Routing is
 * checked by the class name of the started intent and by the purchase flags the splash writes to
 * AppPrefs.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.consent.ConsentManager;
import billing.BillingClientHolder;
import com.android.billingclient.api.Purchase;
import common.AppPrefs;
import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The launcher: update check, consent, purchase refresh, countdown, then the screen the purchase state picks. */
@RunWith(RobolectricTestRunner.class)
public class SciFiSplashActivityTest {

    @Before
    public void freshProcess() {
        // The consent manager is a process-wide singleton, so clearing it makes each test build a
        // new one, as a new process would.
        ConsentManager.instance = null;
        BillingClientHolder.clearPurchases();
    }

    @After
    public void forgetPurchases() {
        // Clearing again after the test keeps a recorded purchase in the static billing holder
        // from reaching later test classes.
        BillingClientHolder.clearPurchases();
    }

    /** Starts the splash, lets the update screen answer as the host runs it, and returns the splash. */
    private SciFiSplashActivity launch() {
        SciFiSplashActivity splash = Robolectric.buildActivity(SciFiSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The update screen is the first activity started, and it is started for a result.
        // Checking its class here fails at once if that order changes.
        Intent update = shadow.getNextStartedActivityForResult().intent;
        assertEquals(InAppUpdate.class.getName(), update.getComponent().getClassName());
        Activity updateScreen = Robolectric.buildActivity(InAppUpdate.class, update).setup().get();
        // Passes back whatever result the update screen set during its own setup, so the splash
        // goes on just as it would after the real screen closed.
        shadow.receiveResult(update, shadowOf(updateScreen).getResultCode(), shadowOf(updateScreen).getResultIntent());
        return splash;
    }

    /** The screen the splash opened by the end of its countdown (the update screen aside). */
    private static Intent nextScreen(SciFiSplashActivity splash) {
        // Six seconds of main-looper time is enough for the countdown to end and for the splash to
        // start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return nextNonUpdate(splash);
    }

    /**
     * Drains started intents past any further update-screen starts. It returns the first other
     * screen, or null if none was started yet.
     */
    private static Intent nextNonUpdate(SciFiSplashActivity splash) {
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(InAppUpdate.class.getName()));
        return next;
    }

    @Test
    public void unpaidUserGoesToSubscriptionAfterTheCountdown() {
        SciFiSplashActivity splash = launch();
        // Four seconds in, the countdown has not ended, so nothing besides the update screen has
        // started yet. nextScreen then runs six more seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextNonUpdate(splash));

        Intent next = nextScreen(splash);
        assertEquals(SciFiSubscribeActivity.class.getName(), next.getComponent().getClassName());
        // The FROM extra tells the subscription screen it came from the splash, and
        // SciFiSubscribeActivityTest shows that closing it then opens the picker.
        assertEquals("Splash", next.getStringExtra("FROM"));
        assertFalse(new AppPrefs(splash, 22).isPurchased());
    }

    @Test
    public void routingFollowsThePurchaseBillingReports() throws Exception {
        // A recorded purchase with purchaseState 0 must send the user to the watch-face picker and
        // mark them premium.
        BillingClientHolder.recordPurchase(new Purchase("{\"productId\":\"all_features\",\"purchaseState\":0}"));
        SciFiSplashActivity splash = launch();
        assertEquals(SciFiSelectWatchBGActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(new AppPrefs(splash, 22).isPremium());

        // A pending purchase is not paid.
        BillingClientHolder.clearPurchases();
        // The same product with purchaseState 4 must route to the subscription screen and leave
        // premium unset.
        BillingClientHolder.recordPurchase(new Purchase("{\"productId\":\"all_features\",\"purchaseState\":4}"));
        splash = launch();
        assertEquals(SciFiSubscribeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertFalse(new AppPrefs(splash, 22).isPremium());
    }

    @Test
    public void adsStartOnlyOnceConsentAllowsThem() {
        // Only create() runs, so the consent answer is still queued on the main looper and ad
        // setup must not have begun.
        SciFiSplashActivity splash = Robolectric.buildActivity(SciFiSplashActivity.class).create().get();
        assertFalse(splash.consentManager.canRequestAds());
        assertFalse(splash.initStarted.get());

        // Idling delivers the consent answer, after which both canRequestAds and initStarted read
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.consentManager.canRequestAds());
        assertTrue(splash.initStarted.get());
    }

    @Test
    public void givingUpTheUpdateClosesTheSplash() {
        SciFiSplashActivity splash = Robolectric.buildActivity(SciFiSplashActivity.class).setup().get();
        Intent update = shadowOf(splash).getNextStartedActivityForResult().intent;
        // A cancelled update result makes the splash finish, so no countdown or routing follows.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, new Intent().putExtra("from", 123456));
        assertTrue(splash.isFinishing());
    }
}
