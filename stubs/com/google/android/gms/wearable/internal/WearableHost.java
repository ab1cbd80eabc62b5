// Stand-in for the Wearable host (Google Play services' wearable data layer), in process: one paired watch node, connected,
// advertising the capabilities of the app's values/wear.xml; data items and messages for the watch reach the app's
// listener service through its binder; assets keep their bytes, served back through a file descriptor.
package com.google.android.gms.wearable.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.android.gms.wearable.zzag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import app.parcel.NodeParcel;

public final class WearableHost {
    public static final String DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";
    public static final String MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    /** Status code of a message to a node that is not connected. */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    public static final NodeParcel WATCH = new NodeParcel("watch-node", 1, "Wear OS watch", true);
    public static final NodeParcel PHONE = new NodeParcel("phone-node", 1, "Phone", true);

    private static boolean watchConnected = true;
    private static boolean watchAppInstalled = true;
    private static final Map<String, byte[]> assets = new HashMap<>();
    private static final List<String> messagesToPhone = new ArrayList<>();
    private static final List<Intent> watchActivities = new ArrayList<>();

    private WearableHost() {}

    /** Pairs the watch again, connected and with the app on it. */
    public static synchronized void reset() {
        watchConnected = true;
        watchAppInstalled = true;
        assets.clear();
        messagesToPhone.clear();
        watchActivities.clear();
    }

    /** Takes the watch away (false) or brings it back (true). */
    public static synchronized void setWatchConnected(boolean connected) {
        watchConnected = connected;
    }

    /** Leaves the watch app off the watch (false) or puts it on (true). */
    public static synchronized void setWatchAppInstalled(boolean installed) {
        watchAppInstalled = installed;
    }

    /** The text of each message the watch sent to the phone, oldest first. */
    public static synchronized List<String> messagesToPhone() {
        return new ArrayList<>(messagesToPhone);
    }

    /** The intents the phone asked the watch to open, oldest first. */
    public static synchronized List<Intent> watchActivities() {
        return new ArrayList<>(watchActivities);
    }

    /** The package that answers for the app on a connected node, or null when the node is not connected. */
    public static synchronized String companionPackage(Context context, String nodeId) {
        return watchConnected && WATCH.id.equals(nodeId) ? context.getPackageName() : null;
    }

    /** Opens an activity on the watch (the store, for instance); false when the watch is not connected. */
    public static synchronized boolean startRemoteActivity(String nodeId, Intent intent) {
        if (!watchConnected || !WATCH.id.equals(nodeId)) return false;
        watchActivities.add(intent);
        return true;
    }

    private static boolean onWatch(Context context) {
        return context instanceof WearableListenerService;
    }

    /** The nodes the asking side sees: the phone from the watch's listener service, else the watch. */
    public static synchronized List<NodeParcel> connectedNodes(Context context) {
        if (!watchConnected) return Collections.emptyList();
        return Collections.singletonList(onWatch(context) ? PHONE : WATCH);
    }

    /** The connected nodes advertising the capability: the watch, when its app declares it. */
    public static synchronized Set<NodeParcel> capabilityNodes(Context context, String capability) {
        Set<NodeParcel> nodes = new HashSet<>();
        if (watchConnected && watchAppInstalled && !onWatch(context) && declaredCapabilities(context).contains(capability)) {
            nodes.add(WATCH);
        }
        return nodes;
    }

    private static List<String> declaredCapabilities(Context context) {
        int id = context.getResources().getIdentifier("android_wear_capabilities", "array", context.getPackageName());
        return id == 0 ? Collections.emptyList() : Arrays.asList(context.getResources().getStringArray(id));
    }

    /** Stores the item (asset bytes kept by digest) and hands a change event to the watch's listener service. */
    public static PutDataRequest putDataItem(Context context, PutDataRequest request) {
        DataMap stored = new DataMap();
        synchronized (WearableHost.class) {
            for (String key : request.getDataMap().keySet()) {
                Object value = request.getDataMap().get(key);
                if (value instanceof Asset && ((Asset) value).zzc != null) {
                    String digest = "asset-" + assets.size();
                    assets.put(digest, ((Asset) value).zzc);
                    stored.putAsset(key, Asset.createFromRef(digest));
                } else {
                    copy(stored, key, value);
                }
            }
        }
        Uri uri = new Uri.Builder().scheme("wear").authority(PHONE.id).path(request.getUri().getPath()).build();
        PutDataRequest item = new PutDataRequest(uri, stored);
        List<DataEvent> events = new ArrayList<>();
        events.add(new zzdj(DataEvent.TYPE_CHANGED, item));
        if (reachesWatchApp(context)) {
            deliver(context, DATA_CHANGED, uri, binder -> binder.onDataChanged(new DataItemBuffer(events)));
        }
        return item;
    }

    private static void copy(DataMap map, String key, Object value) {
        if (value instanceof Boolean) map.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) map.putInt(key, (Integer) value);
        else if (value instanceof Long) map.putLong(key, (Long) value);
        else if (value instanceof Asset) map.putAsset(key, (Asset) value);
        else map.putString(key, (String) value);
    }

    /** Sends a message to a node; answers the status code (0 when it was delivered). */
    public static int sendMessage(Context context, String nodeId, String path, byte[] data) {
        synchronized (WearableHost.class) {
            if (!watchConnected) return TARGET_NODE_NOT_CONNECTED;
            if (PHONE.id.equals(nodeId) && onWatch(context)) {
                messagesToPhone.add(new String(data));
                return 0;
            }
            if (!WATCH.id.equals(nodeId) || onWatch(context)) return TARGET_NODE_NOT_CONNECTED;
        }
        if (reachesWatchApp(context)) {
            String source = PHONE.id;
            MessageEvent event = new MessageEvent() {
                @Override public String getPath() { return path; }
                @Override public byte[] getData() { return data; }
                @Override public String getSourceNodeId() { return source; }
            };
            Uri uri = new Uri.Builder().scheme("wear").authority(source).path(path).build();
            deliver(context, MESSAGE_RECEIVED, uri, binder -> binder.onMessageReceived(event));
        }
        return 0;
    }

    private static synchronized boolean reachesWatchApp(Context context) {
        return watchConnected && watchAppInstalled && !onWatch(context);
    }

    /** Opens the stored bytes of an asset reference for reading. */
    public static ParcelFileDescriptor openAsset(Context context, Asset asset) throws IOException {
        byte[] bytes;
        synchronized (WearableHost.class) {
            bytes = assets.get(asset.zzd);
        }
        if (bytes == null) throw new IOException("unknown asset " + asset.zzd);
        File file = File.createTempFile("asset", ".bin", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        return fd;
    }

    /** Binds the app's listener services for the action, as the host does, and hands the event to each binder. */
    private static void deliver(Context context, String action, Uri uri, Consumer<zzag> event) {
        Context app = context.getApplicationContext();
        Intent query = new Intent(action, uri).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(query, 0)) {
            ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            app.bindService(new Intent(action, uri).setComponent(component), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    if (binder instanceof zzag) event.accept((zzag) binder);
                    app.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }
}
