package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class DatabaseFactory implements DependencyInjection.Factory {
    private final DependencyProviders.Provider<Context> contextProvider;

    private final DependencyProviders.Provider<JedAiDatabaseHelper> databaseHelperProvider;

    private final DependencyProviders.Provider<UserLocationState> userLocationStateProvider;

    private final DependencyProviders.Provider<LocationHistory> locationHistoryRepositoryProvider;

    private final DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider;

    private final DependencyProviders.Provider<TimelineBuilder> builderProvider;

    private final DependencyProviders.Provider<SystemTime> systemTimeProvider;

    private DatabaseFactory(DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<JedAiDatabaseHelper> databaseHelperProvider, DependencyProviders.Provider<UserLocationState> userLocationStateProvider, DependencyProviders.Provider<LocationHistory> locationHistoryRepositoryProvider, DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider, DependencyProviders.Provider<TimelineBuilder> builderProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider) {
        this.contextProvider = contextProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.userLocationStateProvider = userLocationStateProvider;
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
        this.locationHistoryProvider = locationHistoryProvider;
        this.builderProvider = builderProvider;
        this.systemTimeProvider = systemTimeProvider;
    }

    public static DatabaseFactory create(DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<JedAiDatabaseHelper> databaseHelperProvider, DependencyProviders.Provider<UserLocationState> userLocationStateProvider, DependencyProviders.Provider<LocationHistory> locationHistoryRepositoryProvider, DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider, DependencyProviders.Provider<TimelineBuilder> builderProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider) {
        return new DatabaseFactory(contextProvider, databaseHelperProvider, userLocationStateProvider, locationHistoryRepositoryProvider, locationHistoryProvider, builderProvider, systemTimeProvider);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        JedAiDatabaseHelper helper = this.databaseHelperProvider.get();
        UserLocationState userLocationState = this.userLocationStateProvider.get();
        LocationHistory history = this.locationHistoryRepositoryProvider.get();
        LocationHistoryProvider historyProvider = this.locationHistoryProvider.get();
        // Resolved for its side effects only; the timeline does not take it.
        this.builderProvider.get();
        SystemTime time = this.systemTimeProvider.get();
        return new TimelineSource(context, helper, userLocationState, history, historyProvider, time);
    }
}
