package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A one-shot timer on a {@link Handler}: once started it runs for its duration and then pulses each of its
 * listeners on the handler's thread; starting it again restarts the duration, cancelling stops it.
 */
public final class HandlerTimer implements TimerHandle {

    private final Handler handler;
    private final SystemTime systemTime;
    private final long duration;
    private final CopyOnWriteArrayList<TimerListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable expiry = new Runnable() {
        @Override
        public void run() {
            running = false;
            for (TimerListener listener : listeners) {
                listener.pulse();
            }
        }
    };

    private volatile boolean running;
    private volatile long deadline;

    /** {@code context} is not needed by a handler-driven timer. */
    public HandlerTimer(Handler handler, Context context, TimerListener listener, SystemTime systemTime, long duration) {
        this.handler = handler;
        this.systemTime = systemTime;
        this.duration = duration;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void addListener(TimerListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(expiry);
        running = false;
    }

    @Override
    public int getListenerCount() {
        return listeners.size();
    }

    @Override
    public long getRemainingTime() {
        return running ? Math.max(0L, deadline - systemTime.elapsedRealtime()) : 0L;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean removeListener(TimerListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void start() {
        handler.removeCallbacks(expiry);
        deadline = systemTime.elapsedRealtime() + duration;
        running = true;
        handler.postDelayed(expiry, duration);
    }

    @Override
    public void start(TimerListener timerListener) {
        addListener(timerListener);
        start();
    }
}
