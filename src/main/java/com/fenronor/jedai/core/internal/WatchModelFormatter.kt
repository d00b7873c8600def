package com.fenronor.jedai.core.internal

/** Formats a watch model name for the WATCH_MODEL_NAME stat (ApkVersionStatsCalculator). */
object WatchModelFormatter {
    @JvmStatic
    fun format(model: String?): String? = model?.trim()
}
