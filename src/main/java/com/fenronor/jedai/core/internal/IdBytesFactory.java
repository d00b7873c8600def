/*
 * Yields an IdSource<Long> on each get() call by passing the GeohashBytes from its provider to
 * converter.convert. A null result throws instead of being returned, and create is the only way to
 * build the factory.
 */
package com.fenronor.jedai.core.internal;

import geohash.Converter;

public final class IdBytesFactory implements dagger.internal.Factory {
    private final Converter converter;

    private final javax.inject.Provider<GeohashBytes> geohashBytes;

    private IdBytesFactory(Converter converter, javax.inject.Provider<GeohashBytes> geohashBytes) {
        this.converter = converter;
        this.geohashBytes = geohashBytes;
    }

    @Override
    public final Object get() {
        return (IdSource<Long>) dagger.internal.Preconditions.checkNotNullFromProvides(
                converter.convert(geohashBytes.get()));
    }

    public static IdBytesFactory create(Converter converter, javax.inject.Provider<GeohashBytes> geohashBytes) {
        return new IdBytesFactory(converter, geohashBytes);
    }
}
