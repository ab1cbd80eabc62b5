// Stand-in for android.support.wearable.watchface.CanvasWatchFaceService: the Wear OS host of a watch face drawn on a Canvas.
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.support.wearable.complications.ComplicationData;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

public abstract class CanvasWatchFaceService extends WallpaperService {
    private Engine engine;

    @Override
    public abstract Engine onCreateEngine();

    /**
     * The host's part, as the watch does for the face the user picked: creates the engine, gives it a
     * surface of the screen's size and the screen's insets, and makes it visible; it then draws.
     */
    public Engine attachEngine(int width, int height, boolean round) {
        engine = onCreateEngine();
        engine.screen = new Screen(width, height);
        engine.onCreate(engine.screen);
        engine.onSurfaceChanged(engine.screen, PixelFormat.RGBA_8888, width, height);
        engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(round).build());
        engine.visible = true;
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Override
    public void onDestroy() {
        if (engine != null) {
            engine.visible = false;
            engine.onVisibilityChanged(false);
            engine.onDestroy();
            engine.handler.removeCallbacksAndMessages(null);
            engine = null;
        }
        super.onDestroy();
    }

    public static class Engine extends WallpaperService.Engine {
        private static final long TIME_TICK_MS = 60_000;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawFrame = this::drawFrame;
        private final Runnable timeTick = new Runnable() {
            @Override public void run() {
                onTimeTick();
                handler.postDelayed(this, TIME_TICK_MS);
            }
        };
        private Screen screen;
        private boolean visible;
        private WatchFaceStyle watchFaceStyle;
        private int[] activeComplications = new int[0];

        public Engine(CanvasWatchFaceService service) {
            service.super();
        }

        public void onDraw(Canvas canvas, Rect bounds) {}

        public void onAmbientModeChanged(boolean inAmbientMode) {}

        /** The watch calls it when a slot's provider sends data (no provider on this host sends any). */
        public void onComplicationDataUpdate(int watchFaceComplicationId, ComplicationData data) {}

        /** The watch calls it once a minute while in ambient mode. */
        public void onTimeTick() {}

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {}

        /** Asks for a frame: the host draws it on the surface's canvas once the main thread is free. */
        public void invalidate() {
            handler.removeCallbacks(drawFrame);
            handler.post(drawFrame);
        }

        private void drawFrame() {
            if (screen == null) return;
            Canvas canvas = screen.lockCanvas();
            onDraw(canvas, screen.getSurfaceFrame());
            screen.unlockCanvasAndPost(canvas);
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        /** The host's part: the watch enters or leaves ambient mode. */
        public void setAmbientMode(boolean inAmbientMode) {
            handler.removeCallbacks(timeTick);
            if (inAmbientMode) handler.postDelayed(timeTick, TIME_TICK_MS);
            onAmbientModeChanged(inAmbientMode);
        }

        /** What the watch's screen shows: the last frame drawn. */
        public Bitmap getScreen() {
            return screen.bitmap;
        }

        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
            this.watchFaceStyle = watchFaceStyle;
        }

        public void setActiveComplications(int... watchFaceComplicationIds) {
            activeComplications = watchFaceComplicationIds.clone();
        }

        /** The host has no complication providers, so no data follows. */
        public void setDefaultSystemComplicationProvider(int watchFaceComplicationId, int systemProvider, int type) {}
    }

    /** The watch's screen: a surface whose canvas draws into a bitmap of the screen's size. */
    private static final class Screen implements SurfaceHolder {
        final Bitmap bitmap;

        Screen(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {}
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) {}
        @Override public void removeCallback(Callback callback) {}
        @Override public void setFixedSize(int width, int height) {}
        @Override public void setSizeFromLayout() {}
        @Override public void setFormat(int format) {}
        @Override public void setType(int type) {}
        @Override public void setKeepScreenOn(boolean screenOn) {}
    }
}
