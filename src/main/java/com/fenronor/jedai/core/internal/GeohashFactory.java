/*
 * Builds a new Geohash on each get() call from a DeviceName, BrandNameBytes and SystemTime, each
 * fetched from its provider at that moment. Unlike the module-backed factories beside it, no
 * module object is held; the Geohash constructor is called directly.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class GeohashFactory
    implements dagger.internal.Factory
{
    private final javax.inject.Provider<DeviceName> nameProvider;
    private final javax.inject.Provider<BrandNameBytes> bytesProvider;
    private final javax.inject.Provider<SystemTime> timeProvider;

    private GeohashFactory(javax.inject.Provider<DeviceName> nameProvider, javax.inject.Provider<BrandNameBytes> bytesProvider, javax.inject.Provider<SystemTime> timeProvider)
    {
        this.nameProvider = nameProvider;
        this.bytesProvider = bytesProvider;
        this.timeProvider = timeProvider;
    }

    public static GeohashFactory create(javax.inject.Provider<DeviceName> nameProvider, javax.inject.Provider<BrandNameBytes> bytesProvider, javax.inject.Provider<SystemTime> timeProvider)
    {
        return new GeohashFactory(nameProvider, bytesProvider, timeProvider);
    }

    @Override
    public final Object get()
    {
        // A constructor call cannot yield null, so no null check is applied here.
        return new Geohash(nameProvider.get(), bytesProvider.get(), timeProvider.get());
    }
}
