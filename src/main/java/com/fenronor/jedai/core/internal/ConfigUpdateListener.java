package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;

/** What a place provider is, for the config it serves. */
public interface ConfigUpdateListener<T extends BasePlaceProviderConfig> {
}
