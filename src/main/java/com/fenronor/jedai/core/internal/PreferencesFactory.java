/*
 * Builds a JedAiApiInternalImpl from seven providers covering scheduling, success handling, trip
 * ranges, config updates, client settings, timers and the foreground-service setting. create()
 * only stores the providers. Every get() resolves all seven and calls the constructor, so whether
 * shared or fresh dependencies are passed depends on how each provider is bound.
 */
package com.fenronor.jedai.core.internal;

public final class PreferencesFactory implements dagger.internal.Factory {
    /**
     * Field names do not follow the provided types, so match constructor arguments by each field's
     * Provider type, not by its name.
     */
    private final javax.inject.Provider<ReportScheduler> reportProvider;
    private final javax.inject.Provider<SuccessHandler> successProvider;
    private final javax.inject.Provider<TripRangeSource> rangeProvider;
    private final javax.inject.Provider<ConfigUpdater> updateProvider;
    private final javax.inject.Provider<ClientSettings> builderProvider;
    private final javax.inject.Provider<TimerController> taskProvider;
    private final javax.inject.Provider<ForegroundServiceSetting> onProvider;

    private PreferencesFactory(javax.inject.Provider<ReportScheduler> provider, javax.inject.Provider<SuccessHandler> provider2, javax.inject.Provider<TripRangeSource> provider3, javax.inject.Provider<ConfigUpdater> provider4, javax.inject.Provider<ClientSettings> provider5, javax.inject.Provider<TimerController> provider6, javax.inject.Provider<ForegroundServiceSetting> provider7) {
        this.reportProvider = provider;
        this.successProvider = provider2;
        this.rangeProvider = provider3;
        this.updateProvider = provider4;
        this.builderProvider = provider5;
        this.taskProvider = provider6;
        this.onProvider = provider7;
    }

    public static PreferencesFactory create(javax.inject.Provider<ReportScheduler> provider, javax.inject.Provider<SuccessHandler> provider2, javax.inject.Provider<TripRangeSource> provider3, javax.inject.Provider<ConfigUpdater> provider4, javax.inject.Provider<ClientSettings> provider5, javax.inject.Provider<TimerController> provider6, javax.inject.Provider<ForegroundServiceSetting> provider7) {
        return new PreferencesFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Arguments follow the order the fields are declared, which must match
        // JedAiApiInternalImpl's constructor. Every get() call creates a new instance.
        return new JedAiApiInternalImpl(this.reportProvider.get(), this.successProvider.get(), this.rangeProvider.get(), this.updateProvider.get(), this.builderProvider.get(), this.taskProvider.get(), this.onProvider.get());
    }
}
