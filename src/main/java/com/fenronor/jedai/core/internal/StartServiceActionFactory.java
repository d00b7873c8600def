/*
 * Supplies a new ServiceDescriptor wrapping a PersonalPoiManager taken from its provider each time
 * get() runs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class StartServiceActionFactory implements dagger.internal.Factory {
	private final javax.inject.Provider<PersonalPoiManager> poiManagerProvider;

	private StartServiceActionFactory(javax.inject.Provider<PersonalPoiManager> poiManagerProvider) {
		this.poiManagerProvider = poiManagerProvider;
	}

	@Override
	public final Object get() {
		return new ServiceDescriptor(poiManagerProvider.get());
	}

	/**
	 * This is the static entry point; the factory holds only the provider, not a resolved manager.
	 */
	public static StartServiceActionFactory create(javax.inject.Provider<PersonalPoiManager> poiManagerProvider) {
		return new StartServiceActionFactory(poiManagerProvider);
	}
}
