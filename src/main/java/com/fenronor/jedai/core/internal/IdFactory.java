package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class IdFactory implements lc.b_2 {
	private final di.CoreModule converter;
	private final pc.a_2<Context> contextProvider;
	private final pc.a_2<LocationHistoryProvider> locationHistoryProvider;
	private final pc.a_2<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider;

	private IdFactory(di.CoreModule converter, pc.a_2<Context> contextProvider, pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider) {
		this.converter = converter;
		this.contextProvider = contextProvider;
		this.locationHistoryProvider = locationHistoryProvider;
		this.historyProvider = historyProvider;
	}

	@Override
	public final Object get() {
		return lc.d_2.e(converter.provideId(contextProvider.get(), locationHistoryProvider.get(), historyProvider.get()));
	}

	public static IdFactory create(di.CoreModule converter, pc.a_2<Context> contextProvider, pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<com.fenronor.jedai.core.repository.location.LocationHistory> historyProvider) {
		return new IdFactory(converter, contextProvider, locationHistoryProvider, historyProvider);
	}
}
