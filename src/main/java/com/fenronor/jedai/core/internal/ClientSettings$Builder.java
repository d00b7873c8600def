package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

public class ClientSettings$Builder implements Serializable {
    public Handler handler;

    public ClientSettings$Builder() {
    }

    public ClientSettings$Builder(Handler handler) {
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
