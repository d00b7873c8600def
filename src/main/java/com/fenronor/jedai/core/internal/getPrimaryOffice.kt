package com.fenronor.jedai.core.internal

/** Is handed a schedule's name by configureCrashReports: recorded when it starts, cleared when it stops. */
interface getPrimaryOffice {
    fun record(name: String)

    fun clearVersion(name: String)
}
