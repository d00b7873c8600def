package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi

/** The log line of a POI lookup, built only when the level is on. */
internal class LogPoiRunnable(
    private val location: Location,
    private val provider: BasePoiProvider,
    private val source: String?,
    private val pois: List<Poi>?
) : () -> String {
    override fun invoke(): String =
        "${provider.javaClass.simpleName}: $source ${pois?.size ?: 0} POIs for ${location.latitude},${location.longitude}"
}
