package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.VisitEvent

/** Picks the one POI a visit is at from the candidates found for it (implemented by [NearestPoiSelector]). */
interface PoiSelector {
    fun select(smartPois: List<Poi>, visitEvent: VisitEvent): Poi?
}
