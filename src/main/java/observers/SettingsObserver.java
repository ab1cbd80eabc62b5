package observers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.wear.WearConnectionManager;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;

/**
 * Result of asking a watch to open the store: 0 sent, 1 failed (the watch may not have the Play
 * Store).
 */
public final class SettingsObserver extends ResultReceiver {
    public final WearConnectionManager manager;

    public SettingsObserver(WearConnectionManager manager, Handler handler) {
        super(handler);
        this.manager = manager;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        AppLogKt.log(manager.context, "common", "onReceiveResult: " + resultCode);
        if (resultCode == 1) {
            AppLogKt.toast(manager.context, "Play Store Request Failed. Wear device(s) may not support Play Store,  that is, the Wear device may be version 1.0.");
        }
    }
}
