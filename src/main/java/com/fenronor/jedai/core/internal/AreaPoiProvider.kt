package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.config.PoiProviderConfig

/**
 * The POI source a [PoiPlaceProvider] turns into geofence places: set up from the POI provider configs, asked for the
 * POIs around a location, released when the place provider stops (not the SDK-wide [PoiProvider] of [PoiManager]).
 */
internal interface AreaPoiProvider {
    fun initialize(configs: List<PoiProviderConfig>)

    fun release()

    fun getPoisAround(location: Location): List<Poi>
}

/** The [AreaPoiProvider] of a POI place provider: a [PoiManager] of its own, configured with the place provider's POI configs. */
internal class PoiManagerAreaProvider(private val poiManager: PoiProvider) : AreaPoiProvider {
    override fun initialize(configs: List<PoiProviderConfig>) {
        poiManager.configure(configs)
        poiManager.start()
    }

    override fun release() {
    }

    override fun getPoisAround(location: Location): List<Poi> =
        if (poiManager.isConfigured()) poiManager.getPois(location) else emptyList()
}
