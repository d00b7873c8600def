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
  private val provider: PoiProvider
) : com.fenronor.jedai.core.internal.PlaceProvider<PoiPlaceProviderConfig>(config) {

  override fun initialize() {
    provider.initialize(config.poiConfigs)
  }

  override fun release() {
    provider.release()
  }

  override fun getPlacesInBounds(northEast: Point, southWest: Point): List<GeofencePlace> =
      toGeofencePlaces(provider.getPoisAround(Location("").apply {
        latitude = (northEast.latitude + southWest.latitude) / 2
        longitude = (northEast.longitude + southWest.longitude) / 2
      }))

  override fun getPlacesAround(location: Location): List<GeofencePlace> =
    toGeofencePlaces(provider.getPoisAround(location))

  companion object {

    private fun toGeofencePlaces(pois: List<Poi>) = pois
      .map { poi ->
        GeofencePlace(
            id = poi.poiId,
            name = poi.name ?: "",
            geofencePoint = GeofencePoint(
                center = Point(poi.latitude, poi.longitude),
                radiusInMeters = 0.0
            ),
            polygonWKTPoints = poi.polygon,
            poiTypeId = poi.type,
            brandId = poi.brandId,
            brandName = poi.brandName)
      }
  }
}
