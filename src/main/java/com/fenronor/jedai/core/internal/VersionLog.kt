package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.visit.Visit

/** VisitTracker's log line for an updated visit. */
internal class VersionLog(private val visit: Visit) : () -> String {
    override fun invoke(): String = "Visit updated: $visit"
}
