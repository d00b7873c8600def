/*
 * Dagger factory that creates a new PoiService on each get from four dependencies: a
 * CrashReporter, a JedAISchedule, a SelectingMerger and an Android Handler. Each dependency is
 * fetched from its own provider at the time of the call.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class PoiFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<CrashReporter> reportsProvider;

    private final javax.inject.Provider<JedAISchedule> scheduleProvider;

    private final javax.inject.Provider<SelectingMerger> mergerProvider;

    private final javax.inject.Provider<Handler> handlerProvider;

    private PoiFactory(javax.inject.Provider<CrashReporter> reportsProvider, javax.inject.Provider<JedAISchedule> scheduleProvider, javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
        this.reportsProvider = reportsProvider;
        this.scheduleProvider = scheduleProvider;
        this.mergerProvider = mergerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static PoiFactory create(javax.inject.Provider<CrashReporter> reportsProvider, javax.inject.Provider<JedAISchedule> scheduleProvider, javax.inject.Provider<SelectingMerger> mergerProvider, javax.inject.Provider<Handler> handlerProvider) {
        return new PoiFactory(reportsProvider, scheduleProvider, mergerProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Providers are read in the order the PoiService constructor expects: reporter, schedule,
        // merger, then handler. Reordering these arguments would hand the service the wrong
        // objects, because the types would no longer line up.
        return new PoiService(reportsProvider.get(), scheduleProvider.get(), mergerProvider.get(), handlerProvider.get());
    }
}
