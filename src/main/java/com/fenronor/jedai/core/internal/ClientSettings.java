package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

/**
 * Client settings of the SDK (also named ClientSettings.Builder, ClientSettingsBuilder, SettingsBuilder, Settings and
 * ClientConfig by its callers): the Handler the client's callbacks are posted on.
 */
public class ClientSettings implements Serializable {
    public Handler handler;

    public ClientSettings() {
        this(new Handler(Looper.getMainLooper()));
    }

    public ClientSettings(Handler handler) {
        this.handler = handler;
    }

    // Runs inline when already on the handler's thread, unless a post is forced.
    public void postRunnable(final Runnable runnable, final boolean forcePost) {
        if (Looper.myLooper() == this.handler.getLooper() && !forcePost) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }
}
