package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class IRequestHeaderProvider implements lc.b_2 {

	private final RequiredCapabilities capabilities;
	private final pc.a_2<ApiClient> clientProvider;

	private IRequestHeaderProvider(RequiredCapabilities capabilities, pc.a_2<ApiClient> clientProvider) {
		this.capabilities = capabilities;
		this.clientProvider = clientProvider;
	}

	public static IRequestHeaderProvider of(RequiredCapabilities capabilities, pc.a_2<ApiClient> clientProvider) {
		return new IRequestHeaderProvider(capabilities, clientProvider);
	}

	@Override
	public final Object get() {
		return (StatsCalculator) lc.d_2.e(capabilities.resolve(clientProvider.get()));
	}
}
