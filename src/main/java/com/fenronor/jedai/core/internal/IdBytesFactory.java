package com.fenronor.jedai.core.internal;

import geohash.Converter;

public final class IdBytesFactory implements lc.b_2 {
    private final Converter converter;

    private final pc.a_2<GeohashBytes> geohashBytes;

    private IdBytesFactory(Converter converter, pc.a_2<GeohashBytes> geohashBytes) {
        this.converter = converter;
        this.geohashBytes = geohashBytes;
    }

    @Override
    public final Object get() {
        return (IdSource<Long>) lc.d_2.e(
                converter.convert(geohashBytes.get()));
    }

    public static IdBytesFactory create(Converter converter, pc.a_2<GeohashBytes> geohashBytes) {
        return new IdBytesFactory(converter, geohashBytes);
    }
}
