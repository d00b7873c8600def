package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class DeviceNameFactory
    implements lc.b_2
{
    private final CoreModule.Combiner combiner;
    private final pc.a_2<Context> context;
    private final pc.a_2<DeviceProperties> deviceProperties;
    private final pc.a_2<LocationHistory> locationHistory;
    private final pc.a_2<ComponentHandle> componentHandle;
    private final pc.a_2<SystemTime> systemTime;
    private final pc.a_2<Identifier> identifier;
    private final pc.a_2<FieldMerger> fieldMerger;
    private final pc.a_2<LocationResult> locationResult;
    private final pc.a_2<HasApiKey> hasApiKey;
    private final pc.a_2<Radius<Long>> radius;

    private DeviceNameFactory(CoreModule.Combiner combiner, pc.a_2<Context> context, pc.a_2<DeviceProperties> deviceProperties, pc.a_2<LocationHistory> locationHistory, pc.a_2<ComponentHandle> componentHandle, pc.a_2<SystemTime> systemTime, pc.a_2<Identifier> identifier, pc.a_2<FieldMerger> fieldMerger, pc.a_2<LocationResult> locationResult, pc.a_2<HasApiKey> hasApiKey, pc.a_2<Radius<Long>> radius)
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

    public static DeviceNameFactory create(CoreModule.Combiner combiner, pc.a_2<Context> context, pc.a_2<DeviceProperties> deviceProperties, pc.a_2<LocationHistory> locationHistory, pc.a_2<ComponentHandle> componentHandle, pc.a_2<SystemTime> systemTime, pc.a_2<Identifier> identifier, pc.a_2<FieldMerger> fieldMerger, pc.a_2<LocationResult> locationResult, pc.a_2<HasApiKey> hasApiKey, pc.a_2<Radius<Long>> radius)
    {
        return new DeviceNameFactory(combiner, context, deviceProperties, locationHistory, componentHandle, systemTime, identifier, fieldMerger, locationResult, hasApiKey, radius);
    }

    @Override
    public final Object get()
    {
        return (DeviceName) lc.d_2.e(combiner.createDeviceName(context.get(), deviceProperties.get(), locationHistory.get(), componentHandle.get(), systemTime.get(), identifier.get(), fieldMerger.get(), locationResult.get(), hasApiKey.get(), radius.get()));
    }
}
