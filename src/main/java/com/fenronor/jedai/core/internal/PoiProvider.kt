package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.config.PoiProviderConfig
import com.fenronor.jedai.common.visit.VisitEvent

/** The POI lookup the SDK exposes (PoiManager): configured from provider configs, asks every source it built. */
interface PoiProvider {
    fun getVisitPois(visitEvent: VisitEvent): List<Poi>

    fun getPois(location: Location): List<Poi>

    fun start()

    fun configure(configs: List<PoiProviderConfig>)

    fun isConfigured(): Boolean
}
