// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging is not served). A message is
// handed to the app's service with startService(Intent) - action "com.google.android.c2dm.intent.RECEIVE" (or
// "com.google.firebase.MESSAGING_EVENT") and the message as extras (see RemoteMessage), or action
// "com.google.firebase.messaging.NEW_TOKEN" with extra "token" - and is passed to onMessageReceived / onNewToken on a
// background thread, as the library does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    private ExecutorService executor;

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            try {
                if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                } else if (intent != null) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }
}
