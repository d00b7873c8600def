package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;

/**
 * The timer {@link TimerFactoryImpl} creates: a {@link HandlerTimer} of the given duration on the given handler,
 * keeping the activity recognition API it was built with.
 */
public final class TransitionTimer implements TimerHandle {

    private final HandlerTimer timer;
    private final ActivityRecognitionApi activityRecognitionApi;

    public TransitionTimer(Handler handler, Context context, TimerListener listener, long timeout,
                           ActivityRecognitionApi activityRecognitionApi, SystemTime systemTime) {
        this.timer = new HandlerTimer(handler, context, listener, systemTime, timeout);
        this.activityRecognitionApi = activityRecognitionApi;
    }

    @Override
    public void addListener(TimerListener listener) {
        timer.addListener(listener);
    }

    @Override
    public void cancel() {
        timer.cancel();
    }

    @Override
    public int getListenerCount() {
        return timer.getListenerCount();
    }

    @Override
    public long getRemainingTime() {
        return timer.getRemainingTime();
    }

    @Override
    public boolean isRunning() {
        return timer.isRunning();
    }

    @Override
    public boolean removeListener(TimerListener listener) {
        return timer.removeListener(listener);
    }

    @Override
    public void start() {
        timer.start();
    }

    @Override
    public void start(TimerListener timerListener) {
        timer.start(timerListener);
    }
}
