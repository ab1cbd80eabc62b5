// Stand-in for Play services' GoogleApi (renamed api.ApiClient): a client whose calls its connection manager runs against the in-process Wearable host.
package api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;

import actions.ClientAction;

import task.ConnectionManager;

public class ApiClient {
    public final Context context;
    public final Api api;
    public final ConnectionManager connectionManager;

    public ApiClient(Context context, Api api, Object options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.connectionManager = new ConnectionManager(context);
    }

    public ApiClient(Context context, Activity activity, Api api, Object options, ApiSettings settings) {
        this(context, api, options, settings);
    }

    /** Runs a read (kind 0) or write call against the Wearable host. */
    public Task execute(int kind, ClientAction call) {
        Task task = new Task();
        call.run(task);
        return task;
    }
}
