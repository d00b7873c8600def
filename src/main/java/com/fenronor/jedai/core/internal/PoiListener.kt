package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.config.PoiProviderConfig

/** A listener that attaches POIs to events ([VisitPoiListener] is one): its categories, its configs, start and stop. */
interface PoiListener {
    fun categories(): Set<String>

    fun updateConfigs(configs: List<PoiProviderConfig>)

    fun start()

    fun stop()
}
