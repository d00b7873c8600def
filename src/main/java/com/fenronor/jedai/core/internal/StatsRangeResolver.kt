/*
 * Turns a TimeRange into the matching StatsSource query, passing the caller's timestamp through
 * unchanged. Most ranges call the source directly with a fixed count of days, weeks or months.
 * YESTERDAY, THIS_MONTH and the named-month ranges go through private helpers instead. The month
 * helper falls back to StatsSource.monthStats when it is given no month or the source returns null
 * for that month.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.stats.TimeRange
import com.fenronor.jedai.core.common.SystemTime

internal class StatsRangeResolver(
    private val source: StatsSource,
    time: SystemTime
) {
    /**
     * The when has no else branch, so every TimeRange constant needs a branch here or the file
     * will not compile.
     */
    fun resolve(range: TimeRange, now: Long): StatsData = when(range) {
        TimeRange.TODAY -> source.today(now)
        // YESTERDAY is answered by source.lastDays(1, now), not by the daysAgo(1, now) query that
        // DAY_1_DAY_AGO uses.
        TimeRange.YESTERDAY -> yesterday(this, now)
        TimeRange.DAY_1_DAY_AGO -> source.daysAgo(1, now)
        TimeRange.DAY_2_DAYS_AGO -> source.daysAgo(2, now)
        TimeRange.DAY_3_DAYS_AGO -> source.daysAgo(3, now)
        TimeRange.DAY_4_DAYS_AGO -> source.daysAgo(4, now)
        TimeRange.DAY_5_DAYS_AGO -> source.daysAgo(5, now)
        TimeRange.DAY_6_DAYS_AGO -> source.daysAgo(6, now)
        TimeRange.DAY_7_DAYS_AGO -> source.daysAgo(7, now)
        TimeRange.LAST_3_DAYS -> source.lastDays(3, now)
        TimeRange.LAST_7_DAYS -> source.lastDays(7, now)
        TimeRange.LAST_30_DAYS -> source.lastDays(30, now)

        TimeRange.THIS_WEEK -> source.thisWeek(now)
        TimeRange.LAST_WEEK -> source.lastWeeks(1, now)
        TimeRange.LAST_2_WEEKS -> source.lastWeeks(2, now)
        TimeRange.LAST_3_WEEKS -> source.lastWeeks(3, now)
        TimeRange.LAST_4_WEEKS -> source.lastWeeks(4, now)
        TimeRange.LAST_14_WEEKS -> source.lastWeeks(14, now)
        TimeRange.WEEK_1_WEEK_AGO -> source.weeksAgo(1, now)
        TimeRange.WEEK_2_WEEKS_AGO -> source.weeksAgo(2, now)
        TimeRange.WEEK_3_WEEKS_AGO -> source.weeksAgo(3, now)
        TimeRange.WEEK_4_WEEKS_AGO -> source.weeksAgo(4, now)
        TimeRange.WEEK_5_WEEKS_AGO -> source.weeksAgo(5, now)
        TimeRange.WEEK_6_WEEKS_AGO -> source.weeksAgo(6, now)

        // The month passed is null, so this range always resolves to
        // StatsSource.monthStats(source, now, null).
        TimeRange.THIS_MONTH -> thisMonth(this, now)
        TimeRange.LAST_MONTH -> source.lastMonths(1, now)
        TimeRange.LAST_3_MONTHS -> source.lastMonths(3, now)
        TimeRange.LAST_6_MONTHS -> source.lastMonths(6, now)
        TimeRange.MONTH_1_MONTH_AGO -> source.monthsAgo(1, now)
        TimeRange.MONTH_2_MONTHS_AGO -> source.monthsAgo(2, now)
        TimeRange.MONTH_3_MONTHS_AGO -> source.monthsAgo(3, now)
        TimeRange.MONTH_4_MONTHS_AGO -> source.monthsAgo(4, now)
        TimeRange.MONTH_5_MONTHS_AGO -> source.monthsAgo(5, now)
        TimeRange.MONTH_6_MONTHS_AGO -> source.monthsAgo(6, now)
        // Month indices are zero-based, from 0 for January to 11 for December; for example,
        // LAST_MARCH asks source.monthOfYear(2, now).
        TimeRange.LAST_JANUARY -> monthOfYear(0, now)
        TimeRange.LAST_FEBRUARY -> monthOfYear(1, now)
        TimeRange.LAST_MARCH -> monthOfYear(2, now)
        TimeRange.LAST_APRIL -> monthOfYear(3, now)
        TimeRange.LAST_MAY -> monthOfYear(4, now)
        TimeRange.LAST_JUNE -> monthOfYear(5, now)
        TimeRange.LAST_JULY -> monthOfYear(6, now)
        TimeRange.LAST_AUGUST -> monthOfYear(7, now)
        TimeRange.LAST_SEPTEMBER -> monthOfYear(8, now)
        TimeRange.LAST_OCTOBER -> monthOfYear(9, now)
        TimeRange.LAST_NOVEMBER -> monthOfYear(10, now)
        TimeRange.LAST_DECEMBER -> monthOfYear(11, now)

        TimeRange.THIS_YEAR -> source.thisYear(now)
        TimeRange.LAST_YEAR -> source.lastYear(now)

        TimeRange.OVERALL -> source.overall(now)
    }

    /**
     * Only yesterday calls this wrapper; the LAST_N_DAYS branches call source.lastDays directly.
     */
    private fun lastDays(days: Int, now: Long): StatsData {
        return source.lastDays(days, now)
    }

    // Without a month, or when the source has no data for it, the source's month lookup is used.
    private fun monthOfYear(month: Int?, now: Long): StatsData {
        val data = if (month == null) null else source.monthOfYear(month, now)
        // The fallback always passes null, not the requested month, so a LAST_MARCH lookup with no
        // data gives the same result as THIS_MONTH.
        return data ?: StatsSource.monthStats(source, now, null)
    }

    /**
     * Every shown call passes the resolver itself as callbacks, so this is the same as calling
     * monthOfYear(null, now).
     */
    private fun thisMonth(callbacks: StatsRangeResolver, now: Long): StatsData {
        return callbacks.monthOfYear(null, now)
    }

    /**
     * The callbacks argument is always this resolver in the shown calls.
     */
    private fun yesterday(callbacks: StatsRangeResolver, now: Long): StatsData {
        return callbacks.lastDays(1, now)
    }
}
