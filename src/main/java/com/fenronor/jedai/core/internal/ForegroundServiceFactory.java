/*
 * Dagger factory that builds a new JedAiTaskRunner from five providers: Context,
 * ForegroundServiceManager, TimerController, SystemTime and CpuStatsProvider. ServiceStateFactory
 * builds TaskBase from the same five inputs. Those two types are the alternatives
 * PlaybackTaskSelector chooses between when a JedAITask is requested.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.ForegroundServiceManager;

public final class ForegroundServiceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<CpuStatsProvider> cpuProvider;
    private final javax.inject.Provider<ForegroundServiceManager> managerProvider;
    private final javax.inject.Provider<TimerController> schedulerProvider;
    private final javax.inject.Provider<SystemTime> timeProvider;

    /**
     * The constructor takes context, manager, scheduler, time, cpu, which differs from the field
     * order. get forwards them in this constructor order, matching the JedAiTaskRunner
     * constructor.
     */
    private ForegroundServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ForegroundServiceManager> managerProvider, javax.inject.Provider<TimerController> schedulerProvider, javax.inject.Provider<SystemTime> timeProvider, javax.inject.Provider<CpuStatsProvider> cpuProvider) {
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.schedulerProvider = schedulerProvider;
        this.timeProvider = timeProvider;
        this.cpuProvider = cpuProvider;
    }

    public static ForegroundServiceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ForegroundServiceManager> managerProvider, javax.inject.Provider<TimerController> schedulerProvider, javax.inject.Provider<SystemTime> timeProvider, javax.inject.Provider<CpuStatsProvider> cpuProvider) {
        return new ForegroundServiceFactory(contextProvider, managerProvider, schedulerProvider, timeProvider, cpuProvider);
    }

    @Override
    public final Object get() {
        // Every provider is read on each call, so a fresh runner is built each time.
        // PlaybackTaskSelector asks for a JedAiTaskRunner only when the config is in playback
        // mode.
        return new JedAiTaskRunner(this.contextProvider.get(), this.managerProvider.get(), this.schedulerProvider.get(), this.timeProvider.get(), this.cpuProvider.get());
    }
}
