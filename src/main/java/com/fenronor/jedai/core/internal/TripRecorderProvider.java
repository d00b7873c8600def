/*
 * Dagger factory that builds a new TripRecorder on each get() from trip settings, a timer
 * controller and a trip config builder. Instances come only from create(), and all three
 * dependencies are resolved eagerly.
 */
package com.fenronor.jedai.core.internal;

public final class TripRecorderProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<TripSettings> settingsProvider;
    private final javax.inject.Provider<TimerController> taskSchedulerProvider;
    private final javax.inject.Provider<TripConfigBuilder> configBuilderProvider;

    private TripRecorderProvider(javax.inject.Provider<TripSettings> settingsProvider, javax.inject.Provider<TimerController> taskSchedulerProvider, javax.inject.Provider<TripConfigBuilder> configBuilderProvider) {
        this.settingsProvider = settingsProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.configBuilderProvider = configBuilderProvider;
    }

    public static TripRecorderProvider create(javax.inject.Provider<TripSettings> settingsProvider, javax.inject.Provider<TimerController> taskSchedulerProvider, javax.inject.Provider<TripConfigBuilder> configBuilderProvider) {
        return new TripRecorderProvider(settingsProvider, taskSchedulerProvider, configBuilderProvider);
    }

    @Override
    public final TripRecorder get() {
        // The TimerController comes from whatever binding backs this provider, so whether
        // recorders share one scheduler is decided by that binding.
        return new TripRecorder(settingsProvider.get(), taskSchedulerProvider.get(), configBuilderProvider.get());
    }
}
