package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point

/** The POI's point (its latitude/longitude) as an android Location, to measure distances to it. */
fun Poi.locationOf(): Location = Location("").apply {
    latitude = this@locationOf.latitude
    longitude = this@locationOf.longitude
}

/** The point as an android Location (null for no point), as [PointConverter] makes it. */
fun Point?.toLocation(): Location? = PointConverter.toLocation(this)
