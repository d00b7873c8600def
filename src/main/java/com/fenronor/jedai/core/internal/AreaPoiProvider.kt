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
