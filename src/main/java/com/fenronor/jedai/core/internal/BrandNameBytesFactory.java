package com.fenronor.jedai.core.internal;

public final class BrandNameBytesFactory implements lc.b_2 {
	private final di.CoreModule converter;
	private final pc.a_2<BrandNameSource> source;

	private BrandNameBytesFactory(di.CoreModule converter, pc.a_2<BrandNameSource> source) {
		this.converter = converter;
		this.source = source;
	}

	@Override
	public final Object get() {
		return provide(converter, source.get());
	}

	public static BrandNameBytesFactory create(di.CoreModule converter, pc.a_2<BrandNameSource> source) {
		return new BrandNameBytesFactory(converter, source);
	}

	public static BrandNameBytes provide(di.CoreModule converter, BrandNameSource source) {
		return lc.d_2.e(converter.provideBrandNameBytes(source));
	}
}
