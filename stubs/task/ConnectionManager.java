// Stand-in for Play services' GoogleApi connection (renamed task.ConnectionManager): a GoogleApiClient whose dispatcher runs each call.
package task;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.Collections;

public final class ConnectionManager extends GoogleApiClient {
    public final Dispatcher dispatcher = new Dispatcher();

    public ConnectionManager(Context context) {
        super(context, Collections.emptyList());
        connect();
    }

    public final class Dispatcher {
        /** Runs a read (kind 0) or write call at once. */
        public void dispatch(int kind, PendingResult call) {
            call.run(ConnectionManager.this);
        }
    }
}
