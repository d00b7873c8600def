package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Point

/** Point (lat/lon of an event) to an android Location. */
object PointConverter {
    @JvmStatic
    fun toLocation(point: Point?): Location? {
        if (point == null) {
            return null
        }
        return Location("").apply {
            latitude = point.latitude
            longitude = point.longitude
        }
    }
}
