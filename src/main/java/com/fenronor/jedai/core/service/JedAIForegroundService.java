package com.fenronor.jedai.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;

import com.fenronor.jedai.core.internal.ClientComponent;
import com.fenronor.jedai.core.logger.JedAILogger;

/**
 * The SDK's foreground service: keeps the process alive while tracking runs. Its controller (the client component
 * that started it) hears when it is created and destroyed.
 */
@Keep
public class JedAIForegroundService extends Service {
    private static final JedAILogger logger = JedAILogger.getLogger(JedAIForegroundService.class);
    private static final String CHANNEL_ID = "jedai_foreground";
    private static final int NOTIFICATION_ID = 261210629;

    private static volatile ClientComponent controller;

    public long creationTimeMs;

    public static void setController(ClientComponent clientComponent) {
        controller = clientComponent;
    }

    public ClientComponent getController() {
        return controller;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        creationTimeMs = System.currentTimeMillis();
        startForeground(NOTIFICATION_ID, buildNotification());
        logger.fine("Foreground service created " + hashCode());
        ClientComponent current = controller;
        if (current != null) {
            current.onServiceCreated(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        logger.fine("Foreground service destroyed after " + (System.currentTimeMillis() - creationTimeMs) + " ms");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        ClientComponent current = controller;
        if (current != null) {
            current.onServiceDestroyed(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("Location")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
