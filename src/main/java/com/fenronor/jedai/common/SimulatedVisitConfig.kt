package com.fenronor.jedai.common

import java.util.Date

/**
 * A visit to inject through [DevTools.simulateEvent]: an open visit when [endDate] is null.
 */
data class SimulatedVisitConfig @JvmOverloads constructor(
    val startDate: Date,
    val latitude: Double,
    val longitude: Double,
    val endDate: Date? = null,
    val timezoneOffset: Long = 0L,
    val netCountry: String? = null,
    val simCountry: String? = null
)
