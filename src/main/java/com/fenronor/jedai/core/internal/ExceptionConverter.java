package com.fenronor.jedai.core.internal;

/**
 * Module of the POI lookup: the {@link PoiProvider} is the {@link PoiManager} (TaskApiCall).
 */
public final class ExceptionConverter {
    public final PoiProvider convertApi(PoiManager poiManager) {
        return poiManager;
    }
}
