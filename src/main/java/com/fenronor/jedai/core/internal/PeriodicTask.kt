package com.fenronor.jedai.core.internal

/** A task the SDK runs periodically (ServiceModule.providePeriodicTask hands out [PeriodicStatsScheduler] as one). */
interface PeriodicTask {
    fun run()
}
