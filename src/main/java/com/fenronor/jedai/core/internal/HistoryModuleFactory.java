/*
 * Dagger factory that creates a new HistoryRepositoryModule on each get call, wired to the
 * Dispatcher its provider returns at that moment.
 */
package com.fenronor.jedai.core.internal;

public final class HistoryModuleFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Dispatcher> eventSource;

    private HistoryModuleFactory(javax.inject.Provider<Dispatcher> eventSource) {
        this.eventSource = eventSource;
    }

    public static HistoryModuleFactory create(javax.inject.Provider<Dispatcher> eventSource) {
        return new HistoryModuleFactory(eventSource);
    }

    @Override
    public final Object get() {
        return new com.fenronor.jedai.core.internal.HistoryRepositoryModule(eventSource.get());
    }
}
