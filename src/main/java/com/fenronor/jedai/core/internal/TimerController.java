package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.timer.TimerListener;

public interface TimerController {
    void cancel();

    void removeListener(TimerListener listener);

    void start();

    void start(TimerListener timerListener, long duration);

    void stop();
}
