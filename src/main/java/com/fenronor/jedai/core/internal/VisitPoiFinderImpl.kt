package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.geofence.JedAIGeofence
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent
import javax.inject.Provider

/**
 * The [VisitPoiFinder] of [VisitPoiListener]: the POI at a visit's place is the one whose polygon holds the visit, or
 * the nearest within the visit radius, of those that a [PoiManager] configured with the handed POI provider configs finds around the visit, else of the
 * places the other place providers have there; null when none is that near.
 */
internal class VisitPoiFinderImpl(
    private val poiManagers: Provider<PoiManager>,
    private val places: Provider<out JedAIGeofence>
) : VisitPoiFinder {
    @Volatile
    private var poiManager: PoiManager? = null

    override fun updateConfigs(configs: List<PoiProviderConfig>) {
        poiManager = if (configs.isEmpty()) null else poiManagers.get().apply { configure(configs); start() }
    }

    override fun findPoi(visitEvent: VisitEvent): Poi? {
        val at = visitEvent.location ?: return null
        return nearest(at, poiManager?.getVisitPois(visitEvent).orEmpty())
            ?: nearest(at, places.get().getGeofencePlaces(Point(at.latitude - BOX, at.longitude - BOX),
                Point(at.latitude + BOX, at.longitude + BOX)).map { place ->
                val center = place.geofencePoint?.center ?: place.polygon.vertexes[0]
                Poi(place.id, place.name, null, null, place.poiType, null, null, center.latitude, center.longitude,
                    place.polygon, 0, place.brandId, place.brandName)
            })
    }

    private fun nearest(at: Point, pois: List<Poi>): Poi? = pois
        .map { it to distance(at, it) }
        .filter { it.second <= SensingTask.VISIT_RADIUS_METERS }
        .minByOrNull { it.second }?.first

    private fun distance(at: Point, poi: Poi): Float = if (poi.polygon?.contains(at) == true) 0f else FloatArray(1).also {
        Location.distanceBetween(at.latitude, at.longitude, poi.latitude, poi.longitude, it)
    }[0]

    private companion object {
        /** the half side, in degrees, of the box the places are asked in (more than the visit radius) */
        const val BOX = 0.002
    }
}
