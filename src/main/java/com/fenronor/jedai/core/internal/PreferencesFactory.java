package com.fenronor.jedai.core.internal;

public final class PreferencesFactory implements lc.b_2 {
    private final pc.a_2<ReportScheduler> reportProvider;
    private final pc.a_2<SuccessHandler> successProvider;
    private final pc.a_2<TripRangeSource> rangeProvider;
    private final pc.a_2<ConfigUpdater> updateProvider;
    private final pc.a_2<SettingsBuilder> builderProvider;
    private final pc.a_2<TaskScheduler> taskProvider;
    private final pc.a_2<ForegroundServiceSetting> onProvider;

    private PreferencesFactory(pc.a_2<ReportScheduler> provider, pc.a_2<SuccessHandler> provider2, pc.a_2<TripRangeSource> provider3, pc.a_2<ConfigUpdater> provider4, pc.a_2<SettingsBuilder> provider5, pc.a_2<TaskScheduler> provider6, pc.a_2<ForegroundServiceSetting> provider7) {
        this.reportProvider = provider;
        this.successProvider = provider2;
        this.rangeProvider = provider3;
        this.updateProvider = provider4;
        this.builderProvider = provider5;
        this.taskProvider = provider6;
        this.onProvider = provider7;
    }

    public static PreferencesFactory create(pc.a_2<ReportScheduler> provider, pc.a_2<SuccessHandler> provider2, pc.a_2<TripRangeSource> provider3, pc.a_2<ConfigUpdater> provider4, pc.a_2<SettingsBuilder> provider5, pc.a_2<TaskScheduler> provider6, pc.a_2<ForegroundServiceSetting> provider7) {
        return new PreferencesFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        return new JedAiApiInternalImpl(this.reportProvider.get(), this.successProvider.get(), this.rangeProvider.get(), this.updateProvider.get(), this.builderProvider.get(), this.taskProvider.get(), this.onProvider.get());
    }
}
