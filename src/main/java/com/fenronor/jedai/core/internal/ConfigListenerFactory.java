package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;

public final class ConfigListenerFactory implements lc.b_2<ConfigListener> {
	private final InternalModule module;
	private final pc.a_2<Context> context;
	private final pc.a_2<PersonalPoiManager> poiManager;
	private final pc.a_2<PoiProvider> poiProvider;
	private final pc.a_2<FenronorNetworkCallFactory> networkCallFactory;

	private ConfigListenerFactory(InternalModule module, pc.a_2<Context> context, pc.a_2<PersonalPoiManager> poiManager, pc.a_2<PoiProvider> poiProvider, pc.a_2<FenronorNetworkCallFactory> networkCallFactory) {
		this.module = module;
		this.context = context;
		this.poiManager = poiManager;
		this.poiProvider = poiProvider;
		this.networkCallFactory = networkCallFactory;
	}

	@Override
	public final ConfigListener get() {
    return lc.d_2.e(
				module.provideConfigListener(context.get(), poiManager.get(), poiProvider, networkCallFactory.get()));
	}

	public static ConfigListenerFactory create(InternalModule module, pc.a_2<Context> context, pc.a_2<PersonalPoiManager> poiManager, pc.a_2<PoiProvider> poiProvider, pc.a_2<FenronorNetworkCallFactory> networkCallFactory) {
    return new ConfigListenerFactory(module, context, poiManager, poiProvider, networkCallFactory);
	}
}
