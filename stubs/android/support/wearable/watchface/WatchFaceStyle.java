// Stand-in for android.support.wearable.watchface.WatchFaceStyle: how the watch face asks the host to treat it.
package android.support.wearable.watchface;

import android.app.Service;

public class WatchFaceStyle {
    private final boolean acceptsTapEvents;

    private WatchFaceStyle(boolean acceptsTapEvents) {
        this.acceptsTapEvents = acceptsTapEvents;
    }

    public static class Builder {
        private boolean acceptsTapEvents;

        /**
         * Ignores the service; the library's builder takes the face's component from it.
         */
        public Builder(Service service) {}

        public Builder setAcceptsTapEvents(boolean acceptsTapEvents) {
            this.acceptsTapEvents = acceptsTapEvents;
            return this;
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle(acceptsTapEvents);
        }
    }
}
