package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.core.metrics.FenronorDateUtils

/**
 * Default [DateRangeSource]: builds [DateRange] values from the boundaries computed by
 * [FenronorDateUtils].
 */
class DateRangeProvider(
    private val databaseHelper: JedAiDatabaseHelper,
) : DateRangeSource {

    /**
     * Range from [FenronorDateUtils.getDayBeginDaysAgo] to the start of the day containing `now`.
     */
    override fun dayRange(
        offsetVersions: Int,
        now: Long,
    ): DateRange {
        val versionStart = FenronorDateUtils.getDayBeginDaysAgo(now, offsetVersions)
        val dayStart = FenronorDateUtils.getDayBegin(now)
        return DateRange(EpochDate.of(versionStart), EpochDate.of(dayStart))
    }

    /**
     * Single period that starts `offsetVersions` periods before `now`.
     */
    override fun dayRangeFromEnd(
        offsetVersions: Int,
        now: Long,
    ): DateRange {
        val endTime = FenronorDateUtils.getPeriodBeginBefore(now, offsetVersions)
        val startTime = FenronorDateUtils.getPeriodEnd(endTime)
        return DateRange(EpochDate.of(endTime), EpochDate.of(startTime))
    }

    /**
     * Range of `size` periods ending at the period boundary of `now`.
     */
    override fun dayRangeSized(
        size: Int,
        now: Long,
    ): DateRange {
        val dayStart = FenronorDateUtils.getPeriodBegin(now, true)
        val dayEnd = FenronorDateUtils.getPeriodBeginBefore(dayStart, size)
        return DateRange(EpochDate.of(dayEnd), EpochDate.of(dayStart))
    }

    /**
     * Single period starting at the current period boundary when `offsetVersions == -1`,
     * otherwise at the boundary selected by `offsetVersions`.
     */
    override fun dayRangeOrNow(
        offsetVersions: Int,
        now: Long,
    ): DateRange {
        val periodBoundary =
            if (offsetVersions == -1) {
                FenronorDateUtils.getPeriodBegin(now, true)
            } else {
                FenronorDateUtils.getPeriodBeginAt(now, offsetVersions)
            }
        return DateRange(EpochDate.of(periodBoundary), EpochDate.of(FenronorDateUtils.getPeriodEnd(periodBoundary)))
    }

    /**
     * `[weekStart - offsetVersions weeks, weekStart)` where `weekStart` is the start of the
     * week containing `now`.
     */
    override fun weekRange(
        offsetVersions: Int,
        now: Long,
    ): DateRange {
        val weekStart = FenronorDateUtils.getWeekBegin(FenronorDateUtils.getDayBegin(now))
        // 604800000 ms = one week
        val start = weekStart - offsetVersions * 604800000L
        val end = weekStart
        return DateRange(EpochDate.of(start), EpochDate.of(end))
    }

    /**
     * One week starting `offsetVersions` weeks before the start of the week containing `now`.
     */
    override fun weekRangeUpTo(
        offsetVersions: Int,
        now: Long,
    ): DateRange {
        val dayStart = FenronorDateUtils.getDayBegin(now)
        val weekStart = FenronorDateUtils.getWeekBegin(dayStart)
        val start = weekStart - offsetVersions * 604800000L
        val end = start + 604800000L
        return DateRange(EpochDate.of(start), EpochDate.of(end))
    }

    /**
     * The week containing `now`.
     */
    override fun weekStartRange(now: Long): DateRange {
        val dayStart = FenronorDateUtils.getDayBegin(now)
        val weekStart = FenronorDateUtils.getWeekBegin(dayStart)
        return DateRange(EpochDate.of(weekStart), EpochDate.of(weekStart + 604800000L))
    }

    /**
     * The day given by [FenronorDateUtils.getDayBeginDaysAgo], from its start to its end.
     */
    override fun rangeAround(
        versions: Int,
        now: Long,
    ): DateRange {
        val nowMin = FenronorDateUtils.getDayBeginDaysAgo(now, versions)
        return DateRange(EpochDate.of(nowMin), EpochDate.of(FenronorDateUtils.getDayEnd(nowMin)))
    }

    /**
     * The day containing `now`, from its start to its end.
     */
    override fun todayRange(now: Long): DateRange {
        return DateRange(EpochDate.of(FenronorDateUtils.getDayBegin(now)), EpochDate.of(FenronorDateUtils.getDayEnd(now)))
    }

    /**
     * The span containing `now`, from its start to its end.
     */
    override fun dynamicRange(now: Long): DateRange {
        val nowMin = FenronorDateUtils.getSpanBegin(now)
        return DateRange(EpochDate.of(nowMin), EpochDate.of(FenronorDateUtils.getSpanEnd(nowMin)))
    }

    /**
     * From the start time stored in the database up to `now`.
     */
    override fun sinceRange(now: Long): DateRange {
        val versionClear = DatabaseVersionReader.readStartTime(databaseHelper)
        val rangeStart = EpochDate.of(versionClear)
        return DateRange(rangeStart, EpochDate.of(now))
    }

    /**
     * The span one step before the one containing `now`.
     */
    override fun afterVersionRange(now: Long): DateRange {
        val spanStart = FenronorDateUtils.getSpanBeginBefore(now, 1)
        return DateRange(EpochDate.of(spanStart), EpochDate.of(FenronorDateUtils.getSpanEnd(spanStart)))
    }
}
