package com.fenronor.jedai.core.internal

/** Answers the [DateRange] of a named period relative to `now` (implemented by DateRangeProvider). */
interface DateRangeSource {
    fun dayRange(offsetVersions: Int, now: Long): DateRange

    fun dayRangeFromEnd(offsetVersions: Int, now: Long): DateRange

    fun dayRangeSized(size: Int, now: Long): DateRange

    fun dayRangeOrNow(offsetVersions: Int, now: Long): DateRange

    fun weekRange(offsetVersions: Int, now: Long): DateRange

    fun weekRangeUpTo(offsetVersions: Int, now: Long): DateRange

    fun weekStartRange(now: Long): DateRange

    fun rangeAround(versions: Int, now: Long): DateRange

    fun todayRange(now: Long): DateRange

    fun dynamicRange(now: Long): DateRange

    fun sinceRange(now: Long): DateRange

    fun afterVersionRange(now: Long): DateRange
}
