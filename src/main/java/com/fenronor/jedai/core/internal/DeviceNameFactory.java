/*
 * Supplies DeviceName values for Dagger by holding one module object and ten providers, then on
 * each get() call resolving every provider and handing the results to the module's
 * createDeviceName method. The constructor is private, so the static create method is the only way
 * to build the factory. No result is cached here: each get() call asks every provider again and
 * calls createDeviceName again, so any reuse of instances depends on the providers passed in.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class DeviceNameFactory
    implements dagger.internal.Factory
{
    /**
     * Module instance whose createDeviceName method builds the result; it is held directly rather
     * than through a provider, so the same object serves every get() call.
     */
    private final CoreModule.Combiner combiner;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<DeviceProperties> deviceProperties;
    private final javax.inject.Provider<LocationHistory> locationHistory;
    private final javax.inject.Provider<ComponentHandle> componentHandle;
    private final javax.inject.Provider<SystemTime> systemTime;
    private final javax.inject.Provider<Identifier> identifier;
    private final javax.inject.Provider<FieldMerger> fieldMerger;
    private final javax.inject.Provider<LocationResult> locationResult;
    private final javax.inject.Provider<HasApiKey> hasApiKey;
    private final javax.inject.Provider<Radius<Long>> radius;

    /**
     * Stores the arguments as given, with no null checks; a null provider only surfaces when get()
     * dereferences it.
     */
    private DeviceNameFactory(CoreModule.Combiner combiner, javax.inject.Provider<Context> context, javax.inject.Provider<DeviceProperties> deviceProperties, javax.inject.Provider<LocationHistory> locationHistory, javax.inject.Provider<ComponentHandle> componentHandle, javax.inject.Provider<SystemTime> systemTime, javax.inject.Provider<Identifier> identifier, javax.inject.Provider<FieldMerger> fieldMerger, javax.inject.Provider<LocationResult> locationResult, javax.inject.Provider<HasApiKey> hasApiKey, javax.inject.Provider<Radius<Long>> radius)
    {
        this.combiner = combiner;
        this.context = context;
        this.deviceProperties = deviceProperties;
        this.locationHistory = locationHistory;
        this.componentHandle = componentHandle;
        this.systemTime = systemTime;
        this.identifier = identifier;
        this.fieldMerger = fieldMerger;
        this.locationResult = locationResult;
        this.hasApiKey = hasApiKey;
        this.radius = radius;
    }

    public static DeviceNameFactory create(CoreModule.Combiner combiner, javax.inject.Provider<Context> context, javax.inject.Provider<DeviceProperties> deviceProperties, javax.inject.Provider<LocationHistory> locationHistory, javax.inject.Provider<ComponentHandle> componentHandle, javax.inject.Provider<SystemTime> systemTime, javax.inject.Provider<Identifier> identifier, javax.inject.Provider<FieldMerger> fieldMerger, javax.inject.Provider<LocationResult> locationResult, javax.inject.Provider<HasApiKey> hasApiKey, javax.inject.Provider<Radius<Long>> radius)
    {
        return new DeviceNameFactory(combiner, context, deviceProperties, locationHistory, componentHandle, systemTime, identifier, fieldMerger, locationResult, hasApiKey, radius);
    }

    @Override
    public final Object get()
    {
        // Providers are resolved left to right in parameter order, so one that throws stops the
        // later ones from being asked. checkNotNullFromProvides throws a NullPointerException if
        // createDeviceName returns null, so callers never receive null.
        return (DeviceName) dagger.internal.Preconditions.checkNotNullFromProvides(combiner.createDeviceName(context.get(), deviceProperties.get(), locationHistory.get(), componentHandle.get(), systemTime.get(), identifier.get(), fieldMerger.get(), locationResult.get(), hasApiKey.get(), radius.get()));
    }
}
