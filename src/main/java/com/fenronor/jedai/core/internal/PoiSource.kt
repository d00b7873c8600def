package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.VisitEvent

/** One POI source per algorithm config (BasePoiProvider and its subclasses); null when it has no answer. */
interface PoiSource {
    fun getPois(location: Location): List<Poi>?

    fun getVisitPois(event: VisitEvent): List<Poi>?

    fun start()
}
