package lorrivik.redpandaonmywatch.futurescifiinmywatch;

import android.graphics.Bitmap;
import android.support.wearable.watchface.CanvasWatchFaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Start, second form: the Wear OS host starts the watch-face service from the manifest, gives its
 * engine a 454 px round screen, makes it visible and lets it draw one frame, saved as
 * target/watchface.png. Not part of the test run (the name is not a test's); run it with
 * {@code mvn -B test -Dtest=StartWatchFace -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWatchFace {
    @Test
    public void start() throws Exception {
        ServiceController<SciFiWatchFace> controller = Robolectric.buildService(SciFiWatchFace.class).create();
        CanvasWatchFaceService.Engine engine = controller.get().attachEngine(454, 454, true);
        ShadowLooper.idleMainLooper();
        File png = new File("target/watchface.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            engine.getScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getPath());
        controller.destroy();
    }
}
