package com.fenronor.jedai.core.internal

/** Stores each record [synchroniseWeekend] hands it in the [WeekendBegin] store. */
internal class CalendarWorkweekEndCallback(private val weekendBegin: WeekendBegin) : (WeekendRecord) -> Unit {
    override fun invoke(record: WeekendRecord) = weekendBegin.store(record)
}

/** Hands each of the weekend's records to [callback], in order. */
internal fun List<WeekendRecord>.synchroniseWeekend(callback: (WeekendRecord) -> Unit) = forEach(callback)
