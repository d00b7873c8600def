package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Thread setup of the SDK (also named HandlerModule / HandlerThreadModule by its callers): the one background
 * {@link HandlerThread} the SDK's work runs on, and Handlers over its looper.
 */
public final class ThreadHelper {

    static final String THREAD_NAME = "JedAI";

    /** A new background thread, already started so its looper is ready. */
    public final HandlerThread createThread() {
        HandlerThread thread = new HandlerThread(THREAD_NAME);
        thread.start();
        return thread;
    }

    public final HandlerThread createDefaultThread() {
        return createThread();
    }

    public final HandlerThread provideHandlerThread() {
        return createThread();
    }

    /** A Handler over {@code thread}'s looper (starting the thread first if nobody did). */
    public final Handler createLooperHandler(HandlerThread thread) {
        if (!thread.isAlive()) {
            thread.start();
        }
        return new Handler(thread.getLooper());
    }

    public final Handler createHandler(HandlerThread thread) {
        return createLooperHandler(thread);
    }

    public final Handler provideHandler(HandlerThread thread) {
        return createLooperHandler(thread);
    }

    public final Handler handler(HandlerThread thread) {
        return createLooperHandler(thread);
    }
}
