package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.ForegroundServiceState;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Turns the foreground service on and off through its controller and passes each state change to the
 * registered ServiceStateCallbacks.
 */
public final class ForegroundServiceManagerImpl implements ForegroundServiceManager, ServiceStateCallback {
    private static final JedAILogger logger = JedAILogger.getLogger(ForegroundServiceManagerImpl.class);

    private final ServiceLifecycle lifecycle;
    private final ForegroundServiceController controller;
    private final SystemTime systemTime;
    private final CopyOnWriteArrayList<ServiceStateCallback> callbacks = new CopyOnWriteArrayList<>();

    public ForegroundServiceManagerImpl(ServiceLifecycle lifecycle, ForegroundServiceController controller, SystemTime systemTime) {
        this.lifecycle = lifecycle;
        this.controller = controller;
        this.systemTime = systemTime;
    }

    @Override
    public void setEnabled(Context context, final boolean enabled) {
        final long requestedAt = systemTime.elapsedRealtime();
        kotlin.jvm.functions.Function0<kotlin.Unit> onDone = () -> {
            logger.fine("Foreground service " + (enabled ? "enabled" : "disabled") + " in "
                    + (systemTime.elapsedRealtime() - requestedAt) + " ms: " + controller.getState().getClass().getSimpleName());
            if (!enabled) {
                lifecycle.stop();
            }
            return kotlin.Unit.INSTANCE;
        };
        if (enabled) {
            lifecycle.start();
            controller.start(this, onDone);
        } else {
            controller.stop(this, onDone);
        }
    }

    @Override
    public void register(Context context, ServiceStateCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        callback.setState(controller.getState());
    }

    @Override
    public boolean isRunning() {
        return controller.isRunning();
    }

    @Override
    public void unregister(Context context, ServiceStateCallback callback) {
        unregister(callback);
    }

    @Override
    public void unregister(ServiceStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public String getName() {
        return "ForegroundServiceManager";
    }

    @Override
    public void setState(ForegroundServiceState state) {
        for (ServiceStateCallback callback : callbacks) {
            callback.setState(state);
        }
    }
}
