package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiKeyManagerFactory implements Factory<ApiKeyManager> {

    private final Provider<EventHandler> onEventProvider;
    private final Provider<UsageReporter> usageReportModeProvider;
    private final Provider<SelectingMerger> selectingMergerProvider;
    private final Provider<Handler> deviceUtilsProvider;

    private ApiKeyManagerFactory(Provider<EventHandler> eventProvider, Provider<UsageReporter> reporterProvider, Provider<com.fenronor.jedai.core.internal.SelectingMerger> mergerProvider, Provider<Handler> handlerProvider) {
        this.onEventProvider = eventProvider;
        this.usageReportModeProvider = reporterProvider;
        this.selectingMergerProvider = mergerProvider;
        this.deviceUtilsProvider = handlerProvider;
    }

    public static ApiKeyManagerFactory create(Provider<EventHandler> eventProvider, Provider<UsageReporter> reporterProvider, Provider<com.fenronor.jedai.core.internal.SelectingMerger> mergerProvider, Provider<Handler> handlerProvider) {
        return new ApiKeyManagerFactory(eventProvider, reporterProvider, mergerProvider, handlerProvider);
    }

    @Override
    public ApiKeyManager get() {
        return new ApiKeyManager(this.onEventProvider.get(), this.usageReportModeProvider.get(), this.selectingMergerProvider.get(), this.deviceUtilsProvider.get());
    }
}
