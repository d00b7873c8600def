package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;

public final class StartServiceActionFactory implements lc.b_2 {
	private final pc.a_2<PersonalPoiManager> poiManagerProvider;

	private StartServiceActionFactory(pc.a_2<PersonalPoiManager> poiManagerProvider) {
		this.poiManagerProvider = poiManagerProvider;
	}

	@Override
	public final Object get() {
		return new StartServiceAction(poiManagerProvider.get());
	}

	public static StartServiceActionFactory create(pc.a_2<PersonalPoiManager> poiManagerProvider) {
		return new StartServiceActionFactory(poiManagerProvider);
	}
}
