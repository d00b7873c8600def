package com.fenronor.jedai.core.internal

/** Told when a weekend ends, with that weekend's records ([CalendarWorkweekEnd] is one). */
internal interface WorkweekEnd {
    fun onWeekendEnd(weekendRecords: List<WeekendRecord>)
}
