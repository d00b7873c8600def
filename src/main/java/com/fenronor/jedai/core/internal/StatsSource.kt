package com.fenronor.jedai.core.internal

/** Answers the stats of a time range relative to `now` (StatsRangeResolver, StatsFactory). */
interface StatsSource {
    fun today(now: Long): StatsData

    fun daysAgo(days: Int, now: Long): StatsData

    fun lastDays(days: Int, now: Long): StatsData

    fun thisWeek(now: Long): StatsData

    fun lastWeeks(weeks: Int, now: Long): StatsData

    fun weeksAgo(weeks: Int, now: Long): StatsData

    fun lastMonths(months: Int, now: Long): StatsData

    fun monthsAgo(months: Int, now: Long): StatsData

    /** The stats of the last month of the year given (0-11); null when the source has none. */
    fun monthOfYear(month: Int, now: Long): StatsData?

    fun thisYear(now: Long): StatsData

    fun lastYear(now: Long): StatsData

    fun overall(now: Long): StatsData

    companion object {
        /** The month lookup: the month of the year given when the source has it, else the current month. */
        @JvmStatic
        fun monthStats(source: StatsSource, now: Long, month: Int?): StatsData =
            (if (month == null) null else source.monthOfYear(month, now)) ?: source.monthsAgo(0, now)
    }
}
