/*
 * Produces a ConfigListener by delegating to the InternalModule's provideConfigListener method. It
 * feeds that method the current values of three providers plus the PoiProvider provider itself.
 * The module instance and all four providers are fixed when create is called and reused on every
 * get.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;

public final class ConfigListenerFactory implements dagger.internal.Factory<ConfigListener> {
	private final InternalModule module;
	private final javax.inject.Provider<Context> context;
	private final javax.inject.Provider<PersonalPoiManager> poiManager;
	private final javax.inject.Provider<PoiProvider> poiProvider;
	private final javax.inject.Provider<FenronorNetworkCallFactory> networkCallFactory;

	private ConfigListenerFactory(InternalModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PersonalPoiManager> poiManager, javax.inject.Provider<PoiProvider> poiProvider, javax.inject.Provider<FenronorNetworkCallFactory> networkCallFactory) {
		this.module = module;
		this.context = context;
		this.poiManager = poiManager;
		this.poiProvider = poiProvider;
		this.networkCallFactory = networkCallFactory;
	}

	/**
	 * The PoiProvider is handed over as a Provider rather than resolved, so building the listener
	 * does not build a PoiProvider; a null return from the module throws NullPointerException here
	 * instead of reaching the caller.
	 */
	@Override
	public final ConfigListener get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
				module.provideConfigListener(context.get(), poiManager.get(), poiProvider, networkCallFactory.get()));
	}

	public static ConfigListenerFactory create(InternalModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PersonalPoiManager> poiManager, javax.inject.Provider<PoiProvider> poiProvider, javax.inject.Provider<FenronorNetworkCallFactory> networkCallFactory) {
    return new ConfigListenerFactory(module, context, poiManager, poiProvider, networkCallFactory);
	}
}
