package com.fenronor.jedai.core.internal

/** A schedule, known to configureCrashReports by its name. */
interface getJedAISchedule {
    fun getName(): String
}
