/*
 * Returns a new TaskLogger on each get call after first resolving a LoggerHolder, a context and a
 * PlacesManager from its providers. The TaskLogger produced here is the type ThenFactory passes to
 * provideTaskListener.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TaskProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<LoggerHolder> loggerHolderProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlacesManager> placesProvider;

    private TaskProvider(javax.inject.Provider<LoggerHolder> loggerHolderProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlacesManager> placesProvider) {
        this.loggerHolderProvider = loggerHolderProvider;
        this.contextProvider = contextProvider;
        this.placesProvider = placesProvider;
    }

    public static TaskProvider create(javax.inject.Provider<LoggerHolder> loggerHolderProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlacesManager> placesProvider) {
        return new TaskProvider(loggerHolderProvider, contextProvider, placesProvider);
    }

    @Override
    public final Object get() {
        // Any creation work in these three providers runs, in this order, before the TaskLogger is
        // built, and runs again on each call.
        final LoggerHolder loggerHolder = loggerHolderProvider.get();
        final Context context = contextProvider.get();
        final PlacesManager places = placesProvider.get();
        return new TaskLogger();
    }
}
