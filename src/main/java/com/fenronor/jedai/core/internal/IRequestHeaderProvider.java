package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class IRequestHeaderProvider implements dagger.internal.Factory {

	private final RequiredCapabilities capabilities;
	private final javax.inject.Provider<ApiClient> clientProvider;

	private IRequestHeaderProvider(RequiredCapabilities capabilities, javax.inject.Provider<ApiClient> clientProvider) {
		this.capabilities = capabilities;
		this.clientProvider = clientProvider;
	}

	public static IRequestHeaderProvider of(RequiredCapabilities capabilities, javax.inject.Provider<ApiClient> clientProvider) {
		return new IRequestHeaderProvider(capabilities, clientProvider);
	}

	@Override
	public final Object get() {
		return (StatsCalculator) dagger.internal.Preconditions.checkNotNullFromProvides(capabilities.resolve(clientProvider.get()));
	}
}
