package com.fenronor.jedai.core.internal

/** A span of time from [start] to [end] (DateRangeProvider). */
data class DateRange(val start: EpochDate, val end: EpochDate)
