package com.fenronor.jedai.core.service.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.internal.ClientSettings;
import com.fenronor.jedai.core.internal.Dispatcher;

/**
 * Receives the activity-transition broadcasts (the PendingIntent given to activity recognition) and hands each
 * intent, on the client settings' handler, to the listeners registered for Intent on {@link #dispatcher}.
 * {@code settings} is filled by AppComponent.inject (TransitionReceiverInjector).
 */
@Keep
public class TransitionBroadcastReceiver extends BroadcastReceiver {
    public static final Dispatcher dispatcher = new Dispatcher();

    public ClientSettings settings;

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        ClientSettings current = settings != null ? settings : new ClientSettings();
        current.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispatcher.dispatch(intent);
            }
        }, false);
    }
}
