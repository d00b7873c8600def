/*
 * Produces the Id value for injection by resolving an Android Context, a LocationHistoryProvider
 * and a LocationHistory from their providers. It passes all three to the module's provideId, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class IdFactory implements dagger.internal.Factory {
	private final di.CoreModule converter;
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;
	private final javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider;

	private IdFactory(di.CoreModule converter, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider) {
		this.converter = converter;
		this.contextProvider = contextProvider;
		this.locationHistoryProvider = locationHistoryProvider;
		this.historyProvider = historyProvider;
	}

	@Override
	public final Object get() {
		// The providers are queried on every call in argument order: the context, then the
		// location history provider, then the history.
		return dagger.internal.Preconditions.checkNotNullFromProvides(converter.provideId(contextProvider.get(), locationHistoryProvider.get(), historyProvider.get()));
	}

	public static IdFactory create(di.CoreModule converter, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider) {
		return new IdFactory(converter, contextProvider, locationHistoryProvider, historyProvider);
	}
}
