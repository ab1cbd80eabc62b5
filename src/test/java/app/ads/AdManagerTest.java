/*
 * Runs one native and one interstitial ad load on a Robolectric activity. Once the main looper has
 * run the queued work, it checks that both loading flags are cleared, no interstitial is held, the
 * ad container is GONE and no ads are pending.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.ActivityCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad to be had, native and interstitial loads end, the ad space goes away and the screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** AdManager's state is process-wide: start as a fresh process would. */
    @Before
    public void freshProcess() {
        AdManager.nativeLoading.set(false);
        AdManager.interstitialLoading.set(false);
        AdManager.interstitialAd.set(null);
        AdManager.pendingAds.clear();
    }

    @Test
    public void nativeAndInterstitialLoadsFailAndFreeTheirLoaders() {
        ActivityCallback screen = Robolectric.buildActivity(ActivityCallback.class).setup().get();
        FrameLayout adContainer = new FrameLayout(screen);
        screen.setContentView(adContainer);

        assertTrue(AdManager.loadNativeAd(screen, new AdRequestListener(screen, adContainer, screen, 1)));
        AdManager.loadInterstitial(screen);
        // Both flags are already set right after the calls, so at this point the loads have only
        // started, before any callback has run.
        assertTrue(AdManager.nativeLoading.get());
        assertTrue(AdManager.interstitialLoading.get());

        // Idling the main looper runs every queued callback, which is where both loads end with no
        // ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdManager.nativeLoading.get());
        assertFalse(AdManager.interstitialLoading.get());
        assertNull(AdManager.interstitialAd.get());
        assertEquals(View.GONE, adContainer.getVisibility());
        assertTrue(AdManager.pendingAds.isEmpty());
    }
}
