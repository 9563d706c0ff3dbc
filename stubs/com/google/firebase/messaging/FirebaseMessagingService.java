// Stand-in for Firebase Cloud Messaging's service, which needs Google's servers and Google Play
// services: the string extras of the intent that starts it are the message, handed to
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /** Extra that carries the body of the message's notification part rather than data. */
    public static final String NOTIFICATION_BODY = "gcm.notification.body";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.equals(NOTIFICATION_BODY)) {
                    data.put(key, (String) value);
                }
            }
        }
        String body = extras == null ? null : extras.getString(NOTIFICATION_BODY);
        onMessageReceived(new RemoteMessage(data, body == null ? null : new RemoteMessage.Notification(body)));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
