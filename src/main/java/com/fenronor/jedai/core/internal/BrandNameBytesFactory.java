/*
 * Supplies a BrandNameBytes to the injection graph: get() takes a BrandNameSource from its
 * provider and passes it, with the stored module, to provide(), which calls provideBrandNameBytes
 * and rejects a null result.
 */
package com.fenronor.jedai.core.internal;

public final class BrandNameBytesFactory implements dagger.internal.Factory {
	private final di.CoreModule converter;
	private final javax.inject.Provider<BrandNameSource> source;

	private BrandNameBytesFactory(di.CoreModule converter, javax.inject.Provider<BrandNameSource> source) {
		this.converter = converter;
		this.source = source;
	}

	@Override
	public final Object get() {
		// The source provider is queried on every get() call, not once at construction.
		return provide(converter, source.get());
	}

	public static BrandNameBytesFactory create(di.CoreModule converter, javax.inject.Provider<BrandNameSource> source) {
		return new BrandNameBytesFactory(converter, source);
	}

	public static BrandNameBytes provide(di.CoreModule converter, BrandNameSource source) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(converter.provideBrandNameBytes(source));
	}
}
