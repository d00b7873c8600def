package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent

/**
 * Finds the POI of a visit for [VisitPoiListener], configured from the POI provider configs it is handed
 * (not the location/visit [PoiFinder] of [ServiceDescriptor], which returns lists and takes no configs).
 */
interface VisitPoiFinder {
    fun findPoi(visitEvent: VisitEvent): Poi?

    fun updateConfigs(configs: List<PoiProviderConfig>)
}
