package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class GeohashFactory
    implements lc.b_2
{
    private final pc.a_2<DeviceName> nameProvider;
    private final pc.a_2<BrandNameBytes> bytesProvider;
    private final pc.a_2<SystemTime> timeProvider;

    private GeohashFactory(pc.a_2<DeviceName> nameProvider, pc.a_2<BrandNameBytes> bytesProvider, pc.a_2<SystemTime> timeProvider)
    {
        this.nameProvider = nameProvider;
        this.bytesProvider = bytesProvider;
        this.timeProvider = timeProvider;
    }

    public static GeohashFactory create(pc.a_2<DeviceName> nameProvider, pc.a_2<BrandNameBytes> bytesProvider, pc.a_2<SystemTime> timeProvider)
    {
        return new GeohashFactory(nameProvider, bytesProvider, timeProvider);
    }

    @Override
    public final Object get()
    {
        return new Geohash(nameProvider.get(), bytesProvider.get(), timeProvider.get());
    }
}
