package com.fenronor.jedai.core.internal

/**
 * The time span (ms) that the rows of a cursor cover, as the cursor mappers (LocationHistory,
 * CursorTimeRangeMapper, JedAIForegroundService) read it. Not the stats range enum
 * [com.fenronor.jedai.common.stats.TimeRange].
 */
class TimeRange(val start: Long, val end: Long)
