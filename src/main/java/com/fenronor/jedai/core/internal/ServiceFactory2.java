/*
 * Produces a SensingTask by handing seven dependencies to ServiceFactory.provideSensingTask and
 * rejecting a null result. The ServiceFactory module is held directly, while every other input
 * comes through a provider resolved on each get call. The resulting SensingTask is the type
 * JedAIStateFactory needs for its VisitTracker, which ResultProvider2 in turn converts into a
 * TagHolder.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class ServiceFactory2 implements dagger.internal.Factory {
    private final ServiceFactory serviceFactory;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DeviceProperties> devicePropertiesProvider;
    private final javax.inject.Provider<SystemTime> systemTimeProvider;
    /**
     * Typed SensingStore despite its name; it fills the fourth argument of provideSensingTask.
     */
    private final javax.inject.Provider<SensingStore> mergeFieldProvider;
    private final javax.inject.Provider<CollectionSource> collectionSourceProvider;
    private final javax.inject.Provider<LocationHistory> locationHistoryProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider;

    /**
     * Parameter order here, in create and in the provideSensingTask call must stay aligned:
     * context, device properties, system time, sensing store, collection source, location history,
     * then the JedAI task.
     */
    private ServiceFactory2(
            ServiceFactory serviceFactory, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<SensingStore> mergeFieldProvider, javax.inject.Provider<CollectionSource> collectionSourceProvider, javax.inject.Provider<LocationHistory> locationHistoryProvider, javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider) {
        this.serviceFactory = serviceFactory;
        this.contextProvider = contextProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.mergeFieldProvider = mergeFieldProvider;
        this.collectionSourceProvider = collectionSourceProvider;
        this.locationHistoryProvider = locationHistoryProvider;
        this.jedAITaskProvider = jedAITaskProvider;
    }

    public static ServiceFactory2 create(
            ServiceFactory serviceFactory, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceProperties> devicePropertiesProvider, javax.inject.Provider<SystemTime> systemTimeProvider, javax.inject.Provider<SensingStore> mergeFieldProvider, javax.inject.Provider<CollectionSource> collectionSourceProvider, javax.inject.Provider<LocationHistory> locationHistoryProvider, javax.inject.Provider<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider) {
        return new ServiceFactory2(serviceFactory, contextProvider, devicePropertiesProvider, systemTimeProvider, mergeFieldProvider, collectionSourceProvider, locationHistoryProvider, jedAITaskProvider);
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right in that order; if provideSensingTask returns null,
        // checkNotNullFromProvides throws NullPointerException so no null SensingTask reaches its
        // consumers.
        return (SensingTask) dagger.internal.Preconditions.checkNotNullFromProvides(
                serviceFactory.provideSensingTask(contextProvider.get(), devicePropertiesProvider.get(), systemTimeProvider.get(), mergeFieldProvider.get(), collectionSourceProvider.get(), locationHistoryProvider.get(), jedAITaskProvider.get()));
    }
}
