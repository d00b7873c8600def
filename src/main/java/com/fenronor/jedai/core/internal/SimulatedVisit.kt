package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.Poi

/**
 * A visit made up from a [com.fenronor.jedai.common.SimulatedVisitConfig] by [SimulatedVisitBuilder]:
 * enter/exit times (0 while open), their local-time values, the place and the device's countries.
 */
internal data class SimulatedVisit(
    val enterDateTime: Long,
    val exitDateTime: Long,
    val enterDateTimeLocal: Long,
    val exitDateTimeLocal: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val poiModel: Poi?,
    val netCountry: String?,
    val simCountry: String?,
)
