package com.fenronor.jedai.core.internal

/** Tells the model of the paired watch (ApkVersionStatsCalculator). */
interface WatchInfoProvider {
    fun watchModel(): String?
}
