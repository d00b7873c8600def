/*
 * Converts a SimulatedVisitConfig into a SimulatedVisit by copying its times, position and country
 * codes.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.SimulatedVisitConfig

internal object SimulatedVisitBuilder {

    @JvmStatic
    fun build(config: SimulatedVisitConfig): SimulatedVisit {
        // A missing end date becomes 0L in both end slots; the third value shifts the start by
        // timezoneOffset, so a start of 1000 with an offset of 3600000 gives 3601000.
        return SimulatedVisit(
            config.startDate.time,
            config.endDate?.time ?: 0L,
            config.startDate.time + config.timezoneOffset,
            config.endDate?.time ?: 0L,
            config.latitude,
            config.longitude,
            0.0,
            null,
            config.netCountry,
            config.simCountry,
        )
    }
}
