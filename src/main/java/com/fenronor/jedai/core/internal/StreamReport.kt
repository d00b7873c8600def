package com.fenronor.jedai.core.internal

/**
 * One report row read back from the database by the report queries (JedAITask, ReportRepository,
 * StreamReportDao, ReportCollector): where it came from, its date (year, month, day of week, day), the joined
 * values of the row and how many rows it stands for. Written from those callers, which only build it; `extra` is
 * the seventh value ReportCollector passes (null there), no caller gives one.
 */
class StreamReport(
    private val source: ReportSource,
    private val year: Int,
    private val month: Int,
    private val dayOfWeek: Int,
    private val day: Int,
    private val values: String? = null,
    private val extra: String? = null,
    private val count: Int = 0
)
