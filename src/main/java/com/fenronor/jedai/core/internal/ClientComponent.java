package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.service.ForegroundServiceState;
import com.fenronor.jedai.core.service.JedAIForegroundService;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts and stops the SDK's foreground service and follows its state (Idle, Start, Active, Finalization, Stop;
 * Unavailable while the app lacks a location permission). Terminables registered here are terminated when the
 * service stops.
 */
public class ClientComponent implements ServiceLifecycle, ForegroundServiceController {
    private static final JedAILogger logger = JedAILogger.getLogger(ClientComponent.class);

    private final Context context;
    private final ClientSettings settings;
    private final DeviceProperties deviceProperties;
    private final CopyOnWriteArraySet<Terminable> terminables = new CopyOnWriteArraySet<>();

    private volatile ForegroundServiceState state = ForegroundServiceState.Idle.INSTANCE;
    private JedAIForegroundService service;
    private ServiceStateCallback pendingCallback;
    private Function0<Unit> pendingDone;
    private ServiceStateCallback restartCallback;
    private Function0<Unit> restartDone;

    public ClientComponent(Context context, ClientSettings settings, DeviceProperties deviceProperties) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.deviceProperties = deviceProperties;
    }

    @Override
    public ForegroundServiceState getState() {
        return state;
    }

    @Override
    public boolean isReady() {
        return deviceProperties.isEligible(context);
    }

    @Override
    public boolean isRunning() {
        return state == ForegroundServiceState.Active.INSTANCE;
    }

    @Override
    public void register(Terminable terminable) {
        terminables.add(terminable);
    }

    @Override
    public void unregister(Terminable terminable) {
        terminables.remove(terminable);
    }

    @Override
    public synchronized void start(ServiceStateCallback callback, Function0<Unit> onDone) {
        if (!isReady()) {
            moveTo(ForegroundServiceState.Unavailable.INSTANCE, callback);
            finish(onDone);
            return;
        }
        if (state == ForegroundServiceState.Active.INSTANCE || state == ForegroundServiceState.Start.INSTANCE) {
            callback.setState(state);
            finish(onDone);
            return;
        }
        if (state == ForegroundServiceState.Finalization.INSTANCE) {
            // a stop is under way: start again once the service is destroyed
            restartCallback = callback;
            restartDone = onDone;
            callback.setState(state);
            return;
        }
        pendingCallback = callback;
        pendingDone = onDone;
        moveTo(ForegroundServiceState.Start.INSTANCE, callback);
        JedAIForegroundService.setController(this);
        ContextCompat.startForegroundService(context, new Intent(context, JedAIForegroundService.class));
    }

    @Override
    public synchronized void stop(ServiceStateCallback callback, Function0<Unit> onDone) {
        restartCallback = null;
        restartDone = null;
        if (state == ForegroundServiceState.Idle.INSTANCE || state == ForegroundServiceState.Stop.INSTANCE
                || state == ForegroundServiceState.Unavailable.INSTANCE) {
            callback.setState(state);
            finish(onDone);
            return;
        }
        moveTo(ForegroundServiceState.Finalization.INSTANCE, callback);
        for (Terminable terminable : terminables) {
            terminable.terminate();
        }
        context.stopService(new Intent(context, JedAIForegroundService.class));
        if (service == null) {
            // never came up: nothing will call back from onDestroy
            pendingCallback = null;
            pendingDone = null;
            moveTo(ForegroundServiceState.Stop.INSTANCE, callback);
            finish(onDone);
            return;
        }
        pendingCallback = callback;
        pendingDone = onDone;
    }

    @Override
    public synchronized void resume(ServiceStateCallback callback, Function0<Unit> onDone) {
        callback.setState(state);
        finish(onDone);
    }

    @Override
    public void release() {
        terminables.clear();
        if (service == null) {
            JedAIForegroundService.setController(null);
        }
    }

    /** Called by the service once it runs in the foreground. */
    public synchronized void onServiceCreated(JedAIForegroundService created) {
        service = created;
        if (state == ForegroundServiceState.Finalization.INSTANCE) {
            return;
        }
        moveTo(ForegroundServiceState.Active.INSTANCE, pendingCallback);
        Function0<Unit> done = pendingDone;
        pendingCallback = null;
        pendingDone = null;
        finish(done);
    }

    /** Called by the service when it is destroyed. */
    public synchronized void onServiceDestroyed(JedAIForegroundService destroyed) {
        if (service != destroyed) {
            return;
        }
        service = null;
        moveTo(ForegroundServiceState.Stop.INSTANCE, pendingCallback);
        Function0<Unit> done = pendingDone;
        pendingCallback = null;
        pendingDone = null;
        finish(done);
        ServiceStateCallback again = restartCallback;
        restartCallback = null;
        if (again != null) {
            start(again, restartDone);
        }
    }

    // ServiceLifecycle

    @Override
    public void start() {
        JedAIForegroundService.setController(this);
    }

    @Override
    public void stop() {
        terminables.clear();
    }

    @Override
    public void destroy() {
        release();
    }

    private void moveTo(ForegroundServiceState next, ServiceStateCallback callback) {
        logger.fine("Foreground service " + state.getClass().getSimpleName() + " -> " + next.getClass().getSimpleName());
        state = next;
        if (callback != null) {
            callback.setState(next);
        }
    }

    private void finish(Function0<Unit> onDone) {
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
