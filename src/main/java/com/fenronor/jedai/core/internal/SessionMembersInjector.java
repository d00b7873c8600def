/*
 * Fills the fields of a SessionHolder from eight providers. The static inject methods each assign
 * one field and are also called by SessionMembersProvider, so the two share one rule for which
 * values are eager. injectMembers fetches three dependencies at once and wraps the other five in
 * DoubleCheck.lazy, which defers their creation until the holder first asks.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class SessionMembersInjector {
    /**
     * The providers are held for the injector's lifetime and queried again on every injectMembers
     * call.
     */
    private javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;
    private javax.inject.Provider<DeviceProperties> devicePropertiesProvider;
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<ComponentHandle> componentHandleProvider;
    private javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;
    private javax.inject.Provider<SystemTime> systemTimeProvider;
    private javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider;
    private javax.inject.Provider<WarningHolder> warningProvider;

    public SessionMembersInjector(javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ComponentHandle> componentHandleProvider, javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<LocationHistory> locationHistoryRepositoryProvider, javax.inject.Provider<WarningHolder> warningProvider) {
        this.locationHistoryProvider = locationHistoryProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.contextProvider = contextProvider;
        this.componentHandleProvider = componentHandleProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
        this.warningProvider = warningProvider;
    }

    /**
     * Assigns the lazy wrapper itself, not a resolved SystemTime, so the holder must call get() to
     * reach it.
     */
    public static void injectSystemTime(SessionHolder instance, dagger.Lazy<SystemTime> systemTime) {
        instance.systemTime = systemTime;
    }

    public static void injectContext(SessionHolder instance, Context context) {
        instance.context = context;
    }

    /**
     * Assigns the resolved value directly; it is eager.
     */
    public static void injectLocationHistoryProvider(SessionHolder instance, LocationHistoryProvider locationHistoryProvider) {
        instance.locationHistoryProvider = locationHistoryProvider;
    }

    public static void injectWarning(SessionHolder instance, dagger.Lazy<WarningHolder> warning) {
        instance.warning = warning;
    }

    public static void injectLocationHistory(SessionHolder instance, dagger.Lazy<LocationHistory> locationHistory) {
        instance.locationHistory = locationHistory;
    }

    public static void injectComponentHandleProvider(SessionHolder instance, dagger.Lazy<ComponentHandle> componentHandle) {
        instance.componentHandle = componentHandle;
    }

    public static void injectDeviceProperties(SessionHolder instance, DeviceProperties deviceProperties) {
        instance.deviceProperties = deviceProperties;
    }

    public static void injectDatabaseHelperProvider(SessionHolder instance, dagger.Lazy<JedAiDatabaseHelper> databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    /**
     * Throws ClassCastException when the target is not a SessionHolder.
     */
    public final void injectMembers(Object target) {
        SessionHolder instance = (SessionHolder) target;
        // The location history provider, device properties and Context are resolved now, so their
        // providers run during injection.
        injectLocationHistoryProvider(instance, this.locationHistoryProvider.get());
        injectDeviceProperties(instance, this.devicePropertiesProvider.get());
        injectContext(instance, this.contextProvider.get());
        // From here on every value is a DoubleCheck.lazy wrapper: the provider runs on the first
        // get() and later calls return that same instance.
        injectComponentHandleProvider(instance, dagger.internal.DoubleCheck.lazy(this.componentHandleProvider));
        injectDatabaseHelperProvider(instance, dagger.internal.DoubleCheck.lazy(this.databaseHelperProvider));
        injectSystemTime(instance, dagger.internal.DoubleCheck.lazy(this.systemTimeProvider));
        injectLocationHistory(instance, dagger.internal.DoubleCheck.lazy(this.locationHistoryRepositoryProvider));
        injectWarning(instance, dagger.internal.DoubleCheck.lazy(this.warningProvider));
    }
}
