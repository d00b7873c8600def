/*
 * Dagger factory that builds a new SessionHolder on each get() and fills its fields through the
 * static methods of SessionMembersInjector. It wires the same eight dependencies in the same order
 * and with the same eager or lazy treatment as SessionMembersInjector.injectMembers, so a holder
 * built here matches one injected there.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

/**
 * Providers are final and captured once by create(); every get() queries them again.
 */
public final class SessionMembersProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;
    private final javax.inject.Provider<DeviceProperties> devicePropertiesProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ComponentHandle> componentHandleProvider;
    private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;
    private final javax.inject.Provider<SystemTime> systemTimeProvider;
    private final javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider;
    private final javax.inject.Provider<WarningHolder> warningProvider;

    private SessionMembersProvider(javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ComponentHandle> componentHandleProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider, javax.inject.Provider<WarningHolder> warningProvider) {
        this.locationHistoryProvider = locationHistoryProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.contextProvider = contextProvider;
        this.componentHandleProvider = componentHandleProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
        this.warningProvider = warningProvider;
    }

    public static SessionMembersProvider create(javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ComponentHandle> componentHandleProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider, javax.inject.Provider<WarningHolder> warningProvider) {
        return new SessionMembersProvider(locationHistoryProvider, devicePropertiesProvider, contextProvider, componentHandleProvider, databaseHelperProvider, systemTimeProvider, locationHistoryRepositoryProvider, warningProvider);
    }

    @Override
    public final SessionHolder get() {
        // A new holder is made per call, so state is never shared between returned holders through
        // this factory.
        SessionHolder instance = new SessionHolder();
        // Only these first three values are resolved immediately; their providers run on every
        // get().
        SessionMembersInjector.injectLocationHistoryProvider(instance, locationHistoryProvider.get());
        SessionMembersInjector.injectDeviceProperties(instance, devicePropertiesProvider.get());
        SessionMembersInjector.injectContext(instance, contextProvider.get());
        // The remaining five are wrapped with DoubleCheck.lazy, so their providers run at most
        // once per holder, and only when the holder first calls get().
        SessionMembersInjector.injectComponentHandleProvider(instance, dagger.internal.DoubleCheck.lazy(componentHandleProvider));
        SessionMembersInjector.injectDatabaseHelperProvider(instance, dagger.internal.DoubleCheck.lazy(databaseHelperProvider));
        SessionMembersInjector.injectSystemTime(instance, dagger.internal.DoubleCheck.lazy(systemTimeProvider));
        SessionMembersInjector.injectLocationHistory(instance, dagger.internal.DoubleCheck.lazy(locationHistoryRepositoryProvider));
        SessionMembersInjector.injectWarning(instance, dagger.internal.DoubleCheck.lazy(warningProvider));
        // All eight fields are assigned before the holder is returned.
        return instance;
    }
}
