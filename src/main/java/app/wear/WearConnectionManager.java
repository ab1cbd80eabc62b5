/*
 * Tracks the phone's link to paired watches and reports it to an activity. initialize creates the
 * capability and node clients and a GoogleApiClient for the Wearable API. startMonitoring clears
 * the stored node results, stores the callback and launches WatchSyncCoroutine on the main
 * dispatcher. updateActivityStatus turns connectedNodes and installedNodes into the activity's
 * isWearConnected and isWearAppInstalled flags, and sendRequestToNodes sends one request per
 * connected node along with a market details intent. initialize must run before the fetchers that
 * read the clients, and startMonitoring before updateActivityStatus, which needs listener.
 */
package app.wear;

import actions.ActionCallback;
import actions.ClientAction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import api.ApiClient;
import api.ApiSettings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.GoogleApiClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import app.dispatch.TaskRunnable;

import features.ApiFeature;

import kotlinx.coroutines.Dispatchers;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;

import observers.SettingsObserver;

import app.parcel.NodeParcel;
import app.parcel.WearClient;

import requests.RequestBuilder;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

import app.listeners.ActivityActionCallback;

import kotlinx.coroutines.CoroutineScopeKt;

import tasklisteners.NodeRequestListener;

public final class WearConnectionManager {
    public final Context context;
    /**
     * Set by startMonitoring; updateActivityStatus throws UninitializedPropertyAccessException
     * while it is null.
     */
    public ActionCallback listener;
    public final String marketUri;
    /**
     * Null means not yet known, and startMonitoring resets it to null; sendRequestToNodes casts
     * each element to NodeParcel.
     */
    public List connectedNodes;
    /**
     * Follows the same null-means-unknown rule as connectedNodes; its size is compared with the
     * connected list.
     */
    public Set installedNodes;
    public WearClient nodeClient;
    public WearClient capabilityClient;
    public GoogleApiClient wearClient;
    public final SettingsObserver settingsObserver;
    // Tells the listener whether a watch is connected and whether the watch app is installed on it
    public static final void updateActivityStatus(WearConnectionManager manager) {
        Set nodes = manager.installedNodes;
        List connectedNodes = manager.connectedNodes;
        // Nothing happens until both results are non-null, so a half-finished refresh never
        // changes the flags.
        if (nodes != null && connectedNodes != null) {
            // No connected watch: only isWearConnected is cleared, and isWearAppInstalled keeps
            // its old value.
            if (connectedNodes.isEmpty()) {
                ActionCallback action = manager.listener;
                if (action != null) {
                    ActivityActionCallback callback = (ActivityActionCallback) action;
                    int mode = callback.mode;
                    SciFiBaseActivity activity = callback.activity;
                    // mode picks the type to cast the activity to: 0 uses SciFiBaseActivity, 1
                    // SciFiComplicationActivity, 2 SciFiSelectWatchBGActivity, any other value
                    // SciFiShortcutActivity; a cast to the wrong type throws ClassCastException.
                    // Mode 1 sets the flag without logging.
                    switch (mode) {
                        case 0:
                            AppLogKt.log(activity, "common", "isWearConnected :: false");
                            activity.isWearConnected = false;
                            break;
                        case 1:
                            ((SciFiComplicationActivity)activity).isWearConnected = false;
                            break;
                        case 2:
                            SciFiBaseActivity activityAnalog = (SciFiSelectWatchBGActivity)activity;
                            AppLogKt.log(activityAnalog, "common", "isWearConnected :: false");
                            activityAnalog.isWearConnected = false;
                            break;
                        default:
                            SciFiBaseActivity activityShortcut = (SciFiShortcutActivity)activity;
                            AppLogKt.log(activityShortcut, "common", "isWearConnected :: false");
                            activityShortcut.isWearConnected = false;
                            break;
                    }

                } else {
                    // Kotlin's helper always throws, so the throw null after it never runs; the
                    // same holds in every branch below.
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            } else if (nodes.isEmpty()) {
                ActionCallback action = manager.listener;
                if (action != null) {
                    ActivityActionCallback callback = (ActivityActionCallback) action;
                    int mode = callback.mode;
                    SciFiBaseActivity activity = callback.activity;
                    switch (mode) {
                        case 0:
                            AppLogKt.log(activity, "common", "isWearAppInstalled :: false");
                            activity.isWearAppInstalled = false;
                            break;
                        case 1:
                            SciFiBaseActivity activityComplication = (SciFiComplicationActivity)activity;
                            activityComplication.isWearConnected = true;
                            activityComplication.isWearAppInstalled = false;
                            break;
                        case 2:
                            SciFiBaseActivity activityAnalog = (SciFiSelectWatchBGActivity)activity;
                            AppLogKt.log(activityAnalog, "common", "isWearAppInstalled :: false");
                            activityAnalog.isWearConnected = true;
                            activityAnalog.isWearAppInstalled = false;
                            break;
                        default:
                            SciFiBaseActivity activityShortcut = (SciFiShortcutActivity)activity;
                            AppLogKt.log(activityShortcut, "common", "isWearAppInstalled :: false");
                            activityShortcut.isWearConnected = true;
                            activityShortcut.isWearAppInstalled = false;
                            break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            } else {
                // Both remaining branches set both flags to true, so fewer installed than
                // connected nodes still counts as installed; for example, 1 installed of 2
                // connected gives the same result as 2 of 2.
                if (nodes.size() < connectedNodes.size()) {
                    ActionCallback action = manager.listener;
                    if (action != null) {
                        ActivityActionCallback callback = (ActivityActionCallback) action;
                        int mode = callback.mode;
                        SciFiBaseActivity activity = callback.activity;
                        switch (mode) {
                            case 0:
                                activity.isWearAppInstalled = true;
                                activity.isWearConnected = true;
                                break;
                            case 1:
                                SciFiBaseActivity activityComplication = (SciFiComplicationActivity)activity;
                                activityComplication.isWearAppInstalled = true;
                                activityComplication.isWearConnected = true;
                                break;
                            case 2:
                                SciFiBaseActivity activityAnalog = (SciFiSelectWatchBGActivity)activity;
                                activityAnalog.isWearAppInstalled = true;
                                activityAnalog.isWearConnected = true;
                                break;
                            default:
                                SciFiBaseActivity activityShortcut = (SciFiShortcutActivity)activity;
                                activityShortcut.isWearAppInstalled = true;
                                activityShortcut.isWearConnected = true;
                                break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                } else{
                    ActionCallback action = manager.listener;
                    if (action != null) {
                        ActivityActionCallback callback = (ActivityActionCallback) action;
                        int mode = callback.mode;
                        SciFiBaseActivity activity = callback.activity;
                        switch (mode) {
                            case 0:
                                activity.isWearAppInstalled = true;
                                activity.isWearConnected = true;
                                break;
                            case 1:
                                SciFiBaseActivity activityComplication = (SciFiComplicationActivity)activity;
                                activityComplication.isWearAppInstalled = true;
                                activityComplication.isWearConnected = true;
                                break;
                            case 2:
                                SciFiBaseActivity activityAnalog = (SciFiSelectWatchBGActivity)activity;
                                activityAnalog.isWearAppInstalled = true;
                                activityAnalog.isWearConnected = true;
                                break;
                            default:
                                SciFiBaseActivity activityShortcut = (SciFiShortcutActivity)activity;
                                activityShortcut.isWearAppInstalled = true;
                                activityShortcut.isWearConnected = true;
                                break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
            }
        }
    }
    public WearConnectionManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        marketUri = "market://details?id=" + context.getPackageName();
        // Handler() binds to the Looper of the calling thread, so the manager must be built on a
        // thread that has one, such as the main thread; the SettingsObserver receives that
        // handler.
        Handler handler = new Handler();
        settingsObserver = new SettingsObserver(this, handler);
    }
    public final void sendRequestToNodes() {
        List connectedNodes = this.connectedNodes;
        // Does nothing while connectedNodes is unknown or empty.
        if(connectedNodes != null && !((Collection)connectedNodes).isEmpty())
        {
            // One fresh client is shared by every request in the loop.
            ApiClient client = new WearClient(this.context, ApiSettings.DEFAULT, 2);
            // ACTION_VIEW with the BROWSABLE category opens marketUri; the same intent object is
            // passed to each node's listener.
            Intent marketIntent = (new Intent("android.intent.action.VIEW")).addCategory("android.intent.category.BROWSABLE").setData(Uri.parse(this.marketUri));
            Intrinsics.checkNotNullExpressionValue(marketIntent, "setData(...)");
            final Intent intent = marketIntent;
            List nodes = this.connectedNodes;
            Intrinsics.checkNotNull(nodes);
            Iterator nodeIterator = nodes.iterator();

            while(nodeIterator.hasNext()) {
                final Node node = (Node)nodeIterator.next();
                RequestBuilder request = new RequestBuilder(0);
                // Each node is cast to NodeParcel to read its id, which is passed to the
                // ClientAction.
                request.executor = new ClientAction(client, 19, ((NodeParcel)node).id);
                request.features = new ApiFeature[]{ApiFeature.REQUIRED_FEATURE};
                request.methodKey = 24023;
                // Requests are sent without waiting for one another; each completion goes to its
                // own NodeRequestListener holding this manager, the intent and the node.
                client.execute(0, request.build()).addOnCompleteListener(new NodeRequestListener(this,intent,node,1));
            }
        }
    }
    public final void initialize(Context context, ActivityActionCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both clients must exist before WearNodesFetcher or CapabilityFetcher runs, since those
        // throw while their client is null.
        this.capabilityClient = new WearClient(context, ApiSettings.DEFAULT, 0);
        this.nodeClient = new WearClient(context, ApiSettings.DEFAULT, 2);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");
        new WearClient(context, ApiSettings.DEFAULT, 2);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(Wearable.API);
        this.wearClient = builder.build();
        // connect() returns at once, and the connection completes in the background.
        this.wearClient.connect();
        // The TaskRunnable runs on its own new thread, so initialize returns before that work
        // finishes.
        new Thread(new TaskRunnable(this, 22, callback)).start();
    }
    public final void startMonitoring(ActivityActionCallback callback) {
        // Clearing both results first keeps updateActivityStatus silent until fresh ones are
        // stored, rather than mixing old and new data.
        installedNodes = null;
        connectedNodes = null;
        listener = callback;
        // Each call makes a new scope on the main dispatcher, and the WatchSyncCoroutine launched
        // in it starts the device searches there.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchSyncCoroutine(this, null)::combine);
    }
}
