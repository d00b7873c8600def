package com.fenronor.jedai.core.internal

/** Which query a [StreamReport] came from (JedAITask: TASK; ReportRepository, StreamReportDao: DATABASE; ReportCollector: ORIGINAL, ALTERNATE, BROADCAST). */
enum class ReportSource {
    ORIGINAL,
    ALTERNATE,
    BROADCAST,
    DATABASE,
    TASK
}
