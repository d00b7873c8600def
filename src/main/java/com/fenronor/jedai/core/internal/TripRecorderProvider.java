package com.fenronor.jedai.core.internal;

public final class TripRecorderProvider implements lc.b_2 {
    private final pc.a_2<TripSettings> settingsProvider;
    private final pc.a_2<TaskScheduler> taskSchedulerProvider;
    private final pc.a_2<TripConfigBuilder> configBuilderProvider;

    private TripRecorderProvider(pc.a_2<TripSettings> settingsProvider, pc.a_2<TaskScheduler> taskSchedulerProvider, pc.a_2<TripConfigBuilder> configBuilderProvider) {
        this.settingsProvider = settingsProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.configBuilderProvider = configBuilderProvider;
    }

    public static TripRecorderProvider create(pc.a_2<TripSettings> settingsProvider, pc.a_2<TaskScheduler> taskSchedulerProvider, pc.a_2<TripConfigBuilder> configBuilderProvider) {
        return new TripRecorderProvider(settingsProvider, taskSchedulerProvider, configBuilderProvider);
    }

    @Override
    public final TripRecorder get() {
        return new TripRecorder(settingsProvider.get(), taskSchedulerProvider.get(), configBuilderProvider.get());
    }
}
