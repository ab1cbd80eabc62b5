package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SciFiSelectWatchBGActivityTest {

    /** Opens the picker as the splash does and waits for its face row. */
    static SciFiSelectWatchBGActivity openPicker() throws InterruptedException {
        SciFiSelectWatchBGActivity activity = Robolectric.buildActivity(SciFiSelectWatchBGActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.selectedUrl == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void analogTabListsFaces() throws Exception {
        SciFiSelectWatchBGActivity activity = openPicker();
        ViewGroup row = activity.getBinding().backgroundList;
        assertEquals(4, row.getChildCount());
        assertEquals("Analog watch/free/face_01", activity.selectedUrl);
        assertEquals(View.VISIBLE, activity.getBinding().watchPreview.getVisibility());
    }
}
