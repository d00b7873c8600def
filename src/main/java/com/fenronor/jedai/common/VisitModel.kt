/*
 * Holds one visit: enter and exit dates, center, time-zone offset and an optional PoiModel.
 */
package com.fenronor.jedai.common

data class VisitModel(
    val id: Int,
    val enterDate: Long,
    val exitDate: Long,
    val center: LocationPoint,
    val timeZoneOffset: Long,
    val poi: PoiModel? = null
)
