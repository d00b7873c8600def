package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.visit.Visit

/** VisitTracker's log line for a started visit. */
internal class VisitStartedLog(private val visit: Visit) : () -> String {
    override fun invoke(): String = "Visit started: $visit"
}
