// Stand-in for android.support.wearable.complications.ProviderInfoRetriever: asks the host which provider fills each slot.
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Executor;

public class ProviderInfoRetriever {
    private final Executor executor;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
    }

    public void init() {}

    /** The host has no complication providers: each slot is answered, on the executor, with no provider. */
    public void retrieveProviderInfo(OnProviderInfoReceivedCallback callback, ComponentName watchFaceComponent,
                                     int... watchFaceComplicationIds) {
        for (int id : watchFaceComplicationIds) {
            executor.execute(() -> callback.onProviderInfoReceived(id, null));
        }
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(int watchFaceComplicationId, ComplicationProviderInfo info);
    }
}
