// Stand-in for Firebase Messaging's service base: the messaging host starts it with each intent.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import push.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** A new token goes to onNewToken, a message (its extras) to onMessageReceived. */
    public void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent.getExtras() != null) {
            onMessageReceived(new PushMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }
}
