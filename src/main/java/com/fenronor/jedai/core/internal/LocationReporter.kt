package com.fenronor.jedai.core.internal

/**
 * A location reporter that can say what it is, for the log line [ReporterDescriptionLambda] builds
 * (its text wraps `describe()`).
 */
interface LocationReporter {
    fun describe(): String
}
