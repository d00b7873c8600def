/*
 * Contract for driving a foreground service. Callers can query its state, readiness and whether it
 * runs, and start, resume or stop it with a ServiceStateCallback and a completion action. They can
 * also register or unregister Terminable objects and release the controller.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.ForegroundServiceState;

public interface ForegroundServiceController {
    ForegroundServiceState getState();

    boolean isReady();

    boolean isRunning();

    void register(Terminable terminable);

    void release();

    void resume(ServiceStateCallback callback, kotlin.jvm.functions.Function0<kotlin.Unit> onDone);

    void start(ServiceStateCallback callback, kotlin.jvm.functions.Function0<kotlin.Unit> onDone);

    void stop(ServiceStateCallback callback, kotlin.jvm.functions.Function0<kotlin.Unit> onDone);

    void unregister(Terminable terminable);
}
