package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class ServiceFactory2 implements lc.b_2 {
    private final ServiceFactory serviceFactory;
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<DeviceProperties> devicePropertiesProvider;
    private final pc.a_2<SystemTime> systemTimeProvider;
    private final pc.a_2<SensingStore> mergeFieldProvider;
    private final pc.a_2<CollectionSource> collectionSourceProvider;
    private final pc.a_2<LocationHistory> locationHistoryProvider;
    private final pc.a_2<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider;

    private ServiceFactory2(
            ServiceFactory serviceFactory, pc.a_2<Context> contextProvider, pc.a_2<DeviceProperties> devicePropertiesProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<SensingStore> mergeFieldProvider, pc.a_2<CollectionSource> collectionSourceProvider, pc.a_2<LocationHistory> locationHistoryProvider, pc.a_2<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider) {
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
            ServiceFactory serviceFactory, pc.a_2<Context> contextProvider, pc.a_2<DeviceProperties> devicePropertiesProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<SensingStore> mergeFieldProvider, pc.a_2<CollectionSource> collectionSourceProvider, pc.a_2<LocationHistory> locationHistoryProvider, pc.a_2<com.fenronor.jedai.core.service.JedAITask> jedAITaskProvider) {
        return new ServiceFactory2(serviceFactory, contextProvider, devicePropertiesProvider, systemTimeProvider, mergeFieldProvider, collectionSourceProvider, locationHistoryProvider, jedAITaskProvider);
    }

    @Override
    public final Object get() {
        return (SensingTask) lc.d_2.e(
                serviceFactory.provideSensingTask(contextProvider.get(), devicePropertiesProvider.get(), systemTimeProvider.get(), mergeFieldProvider.get(), collectionSourceProvider.get(), locationHistoryProvider.get(), jedAITaskProvider.get()));
    }
}
