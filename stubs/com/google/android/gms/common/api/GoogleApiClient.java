// Stand-in for Play services' GoogleApiClient: connects at once to the in-process Wearable host and runs calls against it.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
    private final Context context;
    private final List<Api> apis;
    private volatile boolean connected;

    protected GoogleApiClient(Context context, List<Api> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Marks the client connected at once, while the real client connects asynchronously.
     */
    public void connect() {
        connected = true;
    }

    /**
     * Ignores the timeout and never fails.
     */
    public void blockingConnect(long timeout, TimeUnit unit) {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public <T extends PendingResult> T enqueue(T call) {
        // Unlike Play services, which queues calls made before connecting, this throws.
        if (!connected) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        call.run(this);
        return call;
    }

    public <T extends PendingResult> T execute(T call) {
        return enqueue(call);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}
