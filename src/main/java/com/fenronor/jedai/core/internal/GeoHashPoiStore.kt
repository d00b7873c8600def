package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.core.geohash.GeoHash

/** In-memory PoiStore: the POIs fetched for a location, kept under the geohash cell (of [precision] chars) it falls in. */
class GeoHashPoiStore(private val precision: Int) : PoiStore {
    private val cells = HashMap<String, List<Poi>>()

    private fun cellOf(location: Location): String =
        GeoHash.encodeHash(location.latitude, location.longitude, precision)

    @Synchronized
    override fun getPois(location: Location): List<Poi>? = cells[cellOf(location)]

    @Synchronized
    override fun logPois(pois: List<Poi>?, location: Location) {
        if (pois != null) {
            cells[cellOf(location)] = pois
        }
    }

    @Synchronized
    override fun refresh() {
        cells.clear()
    }
}
