package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.config.VariantValue

/** Hands a microsegments snapshot (variant values by name) to the registered handlers ([ReportHandlerRegistry]). */
interface MicrosegmentsReportDispatcher {
    fun report(variants: Map<String, VariantValue>)
}
