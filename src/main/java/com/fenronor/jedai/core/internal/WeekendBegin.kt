package com.fenronor.jedai.core.internal

/** The store of weekend records (WorkweekFactory's WeekendBeginStore) that [CalendarWorkweekEnd] writes a finished weekend into. */
internal interface WeekendBegin {
    fun store(record: WeekendRecord)
}
