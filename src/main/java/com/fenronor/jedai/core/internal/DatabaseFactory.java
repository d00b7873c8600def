/*
 * Dagger factory that assembles a TimelineSource from seven injected providers. Each get() call
 * pulls one value from every provider, in field order, and passes six of them to the
 * TimelineSource constructor; the TimelineBuilder provider is queried, but its value is dropped.
 * Nothing is cached here, so whether two calls share objects depends on how each provider is
 * scoped.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class DatabaseFactory implements dagger.internal.Factory {
    /**
     * Dependencies are held as Provider objects, so each one is looked up when get() runs rather
     * than when the factory is created.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;

    private final javax.inject.Provider<UserLocationState> userLocationStateProvider;

    private final javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider;

    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;

    private final javax.inject.Provider<TimelineBuilder> builderProvider;

    private final javax.inject.Provider<SystemTime> systemTimeProvider;

    private DatabaseFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<UserLocationState> userLocationStateProvider, javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<TimelineBuilder> builderProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
        this.contextProvider = contextProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.userLocationStateProvider = userLocationStateProvider;
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
        this.locationHistoryProvider = locationHistoryProvider;
        this.builderProvider = builderProvider;
        this.systemTimeProvider = systemTimeProvider;
    }

    /**
     * Static creation entry point; the private constructor routes all construction through here.
     * Providers are stored as given, so a null provider only fails once get() calls it.
     */
    public static DatabaseFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<UserLocationState> userLocationStateProvider, javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<TimelineBuilder> builderProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
        return new DatabaseFactory(contextProvider, databaseHelperProvider, userLocationStateProvider, locationHistoryRepositoryProvider, locationHistoryProvider, builderProvider, systemTimeProvider);
    }

    @Override
    public final Object get() {
        // Providers are resolved one after another before construction, so an exception from any
        // of them ends get() before a TimelineSource exists.
        Context context = this.contextProvider.get();
        JedAiDatabaseHelper helper = this.databaseHelperProvider.get();
        UserLocationState userLocationState = this.userLocationStateProvider.get();
        LocationHistory history = this.locationHistoryRepositoryProvider.get();
        LocationHistoryProvider historyProvider = this.locationHistoryProvider.get();
        // Resolved for its side effects only; the timeline does not take it.
        this.builderProvider.get();
        SystemTime time = this.systemTimeProvider.get();
        // The constructor takes its arguments by position: context, helper, location state,
        // history repository, history provider, then time. The builder value is not among them.
        return new TimelineSource(context, helper, userLocationState, history, historyProvider, time);
    }
}
