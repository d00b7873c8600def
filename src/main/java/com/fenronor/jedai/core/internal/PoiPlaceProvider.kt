/*
 * Adapts an AreaPoiProvider into a place provider that finds POIs around one location and returns
 * them as GeofencePlace values. start hands the config's poi configs to the provider and stop
 * releases it, so lookups belong between those two calls. A bounding-box lookup is reduced to its
 * centre point before the same query runs.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.geofence.GeofencePlace
import com.fenronor.jedai.common.geofence.GeofencePoint
import com.fenronor.jedai.common.geofence.placeprovider.poigeofence.PoiPlaceProviderConfig
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point

/**
 * PoiPlaceProvider - poi places provider
 *
 * It is able to return poi places around location
 *
 */
internal class  PoiPlaceProvider(
  config: PoiPlaceProviderConfig,
  private val provider: AreaPoiProvider
) : com.fenronor.jedai.core.internal.AbstractPlaceProvider<PoiPlaceProviderConfig>(config) {

  override fun start() {
    provider.initialize(config.poiConfigs)
  }

  override fun stop() {
    provider.release()
  }

  override fun getPlacesBetween(northEast: Point, southWest: Point): List<GeofencePlace> =
      toGeofencePlaces(provider.getPoisAround(Location("").apply {
        // The centre is the plain average of the corners, e.g. latitudes 10.0 and 8.0 give 9.0.
        latitude = (northEast.latitude + southWest.latitude) / 2
        longitude = (northEast.longitude + southWest.longitude) / 2
      }))

  override fun getPlaces(location: Location): List<GeofencePlace> =
    toGeofencePlaces(provider.getPoisAround(location))

  companion object {

    // A missing POI name becomes an empty string, and each point is built with 0.0 as its second
    // value.
    private fun toGeofencePlaces(pois: List<Poi>) = pois
      .map { poi ->
        GeofencePlace(
            poi.poiId,
            poi.name ?: "",
            GeofencePoint(
                Point(poi.latitude, poi.longitude),
                0.0
            ),
            poi.polygon,
            poi.type,
            poi.brandId,
            poi.brandName)
      }
  }
}
