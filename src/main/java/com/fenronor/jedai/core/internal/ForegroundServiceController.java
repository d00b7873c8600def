package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.ForegroundServiceState;

public interface ForegroundServiceController {
    ForegroundServiceState getState();

    boolean isReady();

    boolean isRunning();

    void register(Terminable terminable);

    void release();

    void resume(ServiceStateCallback callback, cd.a_2<wc.r_2> onDone);

    void start(ServiceStateCallback callback, cd.a_2<wc.r_2> onDone);

    void stop(ServiceStateCallback callback, cd.a_2<wc.r_2> onDone);

    void unregister(Terminable terminable);
}
