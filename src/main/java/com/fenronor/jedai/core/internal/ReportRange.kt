package com.fenronor.jedai.core.internal

/** The two bounds that a report query (JedAITask, ReportRepository, StreamReportDao) binds as its SQL arguments. */
class ReportRange(private val start: Long, private val end: Long) {
    fun start(): Long = start

    fun end(): Long = end
}
