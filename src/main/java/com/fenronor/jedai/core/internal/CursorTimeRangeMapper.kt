package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.core.metrics.FenronorDateUtils

internal object CursorTimeRangeMapper : Mapper<Any, TimeRange> {

  // Spans from the date of the current row to one day after the date of the last row
  private fun toTimeRange(cursor: Cursor): TimeRange {
    val start = FenronorDateUtils.toMillis(CursorDateReader.readYear(cursor), CursorDateReader.readMonth(cursor),
        CursorDateReader.readDay(cursor))
    cursor.moveToLast()
    val end = FenronorDateUtils.toMillis(CursorDateReader.readYear(cursor),
        CursorDateReader.readMonth(cursor), CursorDateReader.readDay(cursor)) + 86400000L
    return TimeRange(start, end)
  }

  override fun mapFrom(source: Any): TimeRange {
    val `object` = source as Cursor
    return toTimeRange(`object`)
  }
}
