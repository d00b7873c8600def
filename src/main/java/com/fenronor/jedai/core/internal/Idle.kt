package com.fenronor.jedai.core.internal

/** One row of JedAITask's report query: its date (year, month 1-12, day), text, ids and times. */
class Idle(
    private val year: Int,
    private val month: Int,
    private val day: Int,
    private val text: String,
    private val id: Int,
    private val eventType: Int,
    private val timestamp: Long,
    private val lastUsedTimestamp: Long
) {
    fun year(): Int = year

    fun month(): Int = month

    fun day(): Int = day
}
