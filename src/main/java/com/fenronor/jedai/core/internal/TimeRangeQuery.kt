package com.fenronor.jedai.core.internal

/** Facade answering with the records of a time range (ms); implementations narrow the element type. */
interface TimeRangeQuery {
    fun query(from: Long, to: Long): List<*>
}
