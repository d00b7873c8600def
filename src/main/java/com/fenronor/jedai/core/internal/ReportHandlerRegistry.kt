/*
 * Collects snapshot report handlers and fans each report out to them. Registration skips a handler
 * already present by equals, and report passes the same variants map to every handler in
 * registration order.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.config.MicrosegmentsSnapshotReportHandler
import com.fenronor.jedai.common.config.VariantValue

class ReportHandlerRegistry : MicrosegmentsReportRegistry, MicrosegmentsReportDispatcher {
    // Parity counters: counterA stays even and counterB odd, so the throwing branch never runs.
    private var counterA = 0

    private var counterB = 1

    private val handlers = ArrayList<MicrosegmentsSnapshotReportHandler>()

    /**
     * contains scans the whole list, and a duplicate returns before anything is added, so each
     * handler is called at most once per report.
     */
    override fun register(handler: MicrosegmentsSnapshotReportHandler) {
        counterB = (counterA + 25) % 128
        val i = counterB % 2
        if (handlers.contains(handler)) {
            return
        }
        handlers.add(handler)
        counterB = (counterA + 111) % 128
        val c = counterB % 2
    }


    /**
     * Handlers must not register during onReport, because the list's iterator rejects changes made
     * mid-loop; an exception from one handler stops the later ones.
     */
    override fun report(variants: Map<String, VariantValue>) {
        handlers.iterator().let {
            counterA = (counterB + 13) % 128
            val i = counterA % 2
            while (it.hasNext()) {
                counterB = (counterA + 25) % 128
                val c = counterB % 2
                it.next().onReport(variants)
            }
        }
        // counterB is odd here, for example 1, giving counterA 10, which is even, so the method
        // returns normally.
        counterA = (counterB + 9) % 128
        if (counterA % 2 == 0) {
            return
        }
        throw NullPointerException()
    }
}
