package com.fenronor.jedai.core.internal;

public final class HistoryModuleFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<EventSource> eventSource;

    private HistoryModuleFactory(javax.inject.Provider<EventSource> eventSource) {
        this.eventSource = eventSource;
    }

    public static HistoryModuleFactory create(javax.inject.Provider<EventSource> eventSource) {
        return new HistoryModuleFactory(eventSource);
    }

    @Override
    public final Object get() {
        return new com.fenronor.jedai.core.internal.HistoryRepositoryModule(eventSource.get());
    }
}
