package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.VisitEvent

/**
 * Finds the POIs near a location or at a visit's location, and lets go of what it holds when released
 * (implemented by [ServiceDescriptor], the personal-POI finder of algorithm type 3).
 */
interface PoiFinder {
    fun findPois(location: Location): List<Poi>

    fun findPoisForVisit(event: VisitEvent): List<Poi>?

    fun release()
}
