/*
 * Runs the application's app-open ad manager under Robolectric: a load is started, the main looper
 * is idled so the load's outcome arrives, and then a show is requested while no ad is held.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.nativetemplates.utils.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The app-open ad of the manifest's Application: with no fill the load ends, and a show goes straight on. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void failedLoadFreesTheLoaderAndShowGoesOnAtOnce() {
        AppOpenAdManager manager = BaseApplication.B;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.loadAd(activity);
        assertTrue(manager.isLoading);
        // Only this idle delivers the load's result, so isLoading is still true before it and
        // false after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isLoading);
        assertNull(manager.ad);

        AtomicInteger dismissed = new AtomicInteger();
        // With ad null, the callback has to run inside this call, so the counter already reads 1
        // on the next line.
        manager.showAdIfAvailable(activity, dismissed::incrementAndGet);
        assertTrue(dismissed.get() == 1);
        assertFalse(manager.isShowing);
    }
}
