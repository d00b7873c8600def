package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.visit.Visit

/** VisitTracker's log line for a cleared visit. */
internal class ClearLog(private val visit: Visit, private val reason: TagHolder.ChangeReason) : () -> String {
    override fun invoke(): String = "Visit cleared ($reason): $visit"
}
