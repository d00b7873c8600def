package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi

/** A POI source's local store: POIs already fetched, looked up by location. */
interface PoiStore {
    fun getPois(location: Location): List<Poi>?

    fun logPois(pois: List<Poi>?, location: Location)

    fun refresh()
}
