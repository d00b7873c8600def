/*
 * Contract for a timer that holds several listeners, can be started or cancelled, and reports
 * whether it is running and its remaining time.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.timer.TimerListener;

public interface TimerHandle {
    void addListener(TimerListener listener);

    void cancel();

    int getListenerCount();

    long getRemainingTime();

    boolean isRunning();

    boolean removeListener(TimerListener listener);

    void start();

    void start(TimerListener timerListener);
}
