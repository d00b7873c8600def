package com.fenronor.jedai.core.internal

import android.location.Location
import android.net.Uri
import com.fenronor.jedai.common.geofence.GeofencePlace
import com.fenronor.jedai.common.geofence.GeofencePoint
import com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider.GeoJsonPlaceProviderConfig
import com.fenronor.jedai.common.poi.Point
import com.fenronor.jedai.common.poi.Polygon
import com.fenronor.jedai.core.logger.JedAILogger
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The places of the GeoJSON file at the config's path, geofenced as static places are: each Point feature (a circle
 * of its properties' radius, else the detector's) and Polygon feature (its outer ring) of the FeatureCollection, named
 * and typed by its properties name, type, brandId and brandName, else by the config's defaults.
 */
internal class GeoJsonPlaceProvider(config: GeoJsonPlaceProviderConfig) :
    AbstractPlaceProvider<GeoJsonPlaceProviderConfig>(config) {
    private val logger = JedAILogger.getLogger(GeoJsonPlaceProvider::class.java)
    private var places: List<GeofencePlace> = emptyList()

    override fun start() {
        places = try {
            read(JSONObject(File(Uri.parse(config.placesFileUrl).path!!).readText()))
        } catch (e: Exception) {
            logger.error(e) { "Unreadable GeoJSON places file ${config.placesFileUrl}" }
            emptyList()
        }
    }

    override fun stop() {
        places = emptyList()
    }

    override fun getPlaces(location: Location): List<GeofencePlace> = places

    override fun getPlacesBetween(topLeft: Point, bottomRight: Point): List<GeofencePlace> =
        places.filter { PlaceFilters.isBetween(topLeft, bottomRight, it) }

    private fun read(collection: JSONObject): List<GeofencePlace> {
        val features = collection.getJSONArray("features")
        return (0 until features.length()).mapNotNull { i ->
            val feature = features.getJSONObject(i)
            val geometry = feature.getJSONObject("geometry")
            val properties = feature.optJSONObject("properties") ?: JSONObject()
            val name = properties.optString("name", config.defaultPlaceName)
            val coordinates = geometry.getJSONArray("coordinates")
            val point = if (geometry.getString("type") == "Point") GeofencePoint(toPoint(coordinates), properties.optDouble("radius", 0.0)) else null
            val polygon = if (geometry.getString("type") == "Polygon") Polygon.Builder().apply {
                val ring = coordinates.getJSONArray(0)
                for (j in 0 until ring.length()) addVertex(toPoint(ring.getJSONArray(j)))
            }.close().build() else null
            if (point == null && polygon == null) {
                logger.warning("GeoJSON feature ${geometry.getString("type")} is not a place")
                return@mapNotNull null
            }
            GeofencePlace(feature.optString("id", PlaceIds.fromName(name)), name, point, polygon,
                properties.optString("type", config.defaultPlaceType),
                properties.optString("brandId", config.defaultPlaceBrandId),
                properties.optString("brandName", config.defaultPlaceBrandName))
        }
    }

    /** a GeoJSON position: longitude first */
    private fun toPoint(position: JSONArray) = Point(position.getDouble(1), position.getDouble(0))
}
