package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.ForegroundServiceState;
import com.fenronor.jedai.core.service.JedAITask;
import com.fenronor.jedai.core.service.JedAITaskWork;

/**
 * Runs a JedAITaskWork while the foreground service is active: once, or every interval when repeating, on the
 * work handler (or the scheduler's thread). The CPU time of each run goes to the CpuStatsProvider.
 */
public class TaskBase implements JedAITask, ServiceStateCallback, TimerListener {
    private static final JedAILogger logger = JedAILogger.getLogger(TaskBase.class);

    private final Context context;
    private final ForegroundServiceManager foregroundServiceManager;
    private final TimerController executor;
    private final SystemTime systemTime;
    private final CpuStatsProvider cpuStatsProvider;

    private JedAITaskWork work;
    private boolean repeating;
    private long intervalMs;
    private Handler workHandler;
    private boolean initialized;
    private boolean scheduled;

    public TaskBase(Context context, ForegroundServiceManager foregroundServiceManager, TimerController executor,
                    SystemTime systemTime, CpuStatsProvider cpuStatsProvider) {
        this.context = context;
        this.foregroundServiceManager = foregroundServiceManager;
        this.executor = executor;
        this.systemTime = systemTime;
        this.cpuStatsProvider = cpuStatsProvider;
    }

    public static JedAITaskWork getTaskWork(TaskBase taskBase) {
        return taskBase.work;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void init(JedAITaskWork work, boolean isRepeating, long timeToDelayMs, Handler handler) {
        this.work = work;
        this.repeating = isRepeating;
        this.intervalMs = timeToDelayMs;
        this.workHandler = handler;
        this.initialized = true;
    }

    @Override
    public void start() {
        foregroundServiceManager.register(context, this);
    }

    @Override
    public void stop() {
        foregroundServiceManager.unregister(context, this);
        synchronized (this) {
            executor.cancel(this);
            scheduled = false;
        }
    }

    @Override
    public String getName() {
        return work != null ? work.getName() : getClass().getSimpleName();
    }

    @Override
    public void setState(ForegroundServiceState state) {
        logger.fine("Task " + getName() + " state " + state.getClass().getSimpleName());
        synchronized (this) {
            if (state == ForegroundServiceState.Active.INSTANCE) {
                if (!scheduled && work != null) {
                    scheduled = true;
                    if (repeating) {
                        executor.start(this, intervalMs);
                    } else {
                        executor.schedule(this, intervalMs);
                    }
                }
            } else if (state != ForegroundServiceState.Start.INSTANCE && scheduled) {
                executor.cancel(this);
                scheduled = false;
            }
        }
    }

    @Override
    public void pulse() {
        if (!repeating) {
            synchronized (this) {
                scheduled = false;
            }
        }
        if (workHandler != null) {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    runWork();
                }
            });
        } else {
            runWork();
        }
    }

    @Override
    public String getTimerCallbackName() {
        return getName();
    }

    private void runWork() {
        JedAITaskWork current = work;
        if (current == null) {
            return;
        }
        long begin = systemTime.elapsedRealtime();
        current.doWork();
        CpuStatsProvider.Manifest.safeUpdate(cpuStatsProvider, systemTime.elapsedRealtime() - begin, current.getName(), null);
    }
}
