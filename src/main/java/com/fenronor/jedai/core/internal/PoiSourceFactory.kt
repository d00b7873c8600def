package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.config.PoiProviderConfig

/** Builds the POI source for one provider config (PoiManager.configure). */
fun interface PoiSourceFactory {
    fun create(config: PoiProviderConfig): PoiSource
}
