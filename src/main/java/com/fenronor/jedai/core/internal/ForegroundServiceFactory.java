package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.ForegroundServiceManager;

public final class ForegroundServiceFactory implements lc.b_2 {
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<CpuStatsProvider> cpuProvider;
    private final pc.a_2<ForegroundServiceManager> managerProvider;
    private final pc.a_2<TaskScheduler> schedulerProvider;
    private final pc.a_2<SystemTime> timeProvider;

    private ForegroundServiceFactory(pc.a_2<Context> contextProvider, pc.a_2<ForegroundServiceManager> managerProvider, pc.a_2<TaskScheduler> schedulerProvider, pc.a_2<SystemTime> timeProvider, pc.a_2<CpuStatsProvider> cpuProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
        this.timeProvider = timeProvider;
        this.cpuProvider = cpuProvider;
    }

    public static ForegroundServiceFactory create(pc.a_2<Context> contextProvider, pc.a_2<ForegroundServiceManager> managerProvider, pc.a_2<TaskScheduler> schedulerProvider, pc.a_2<SystemTime> timeProvider, pc.a_2<CpuStatsProvider> cpuProvider) {
        return new ForegroundServiceFactory(contextProvider, managerProvider, schedulerProvider, timeProvider, cpuProvider);
    }

    @Override
    public final Object get() {
        return new JedAiTaskRunner(this.contextProvider.get(), this.managerProvider.get(), this.schedulerProvider.get(), this.timeProvider.get(), this.cpuProvider.get());
    }
}
