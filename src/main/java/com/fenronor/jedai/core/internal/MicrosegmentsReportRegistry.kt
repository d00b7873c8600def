package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.config.MicrosegmentsSnapshotReportHandler

/** Where microsegments snapshot report handlers register (implemented by [ReportHandlerRegistry]). */
interface MicrosegmentsReportRegistry {
    fun register(handler: MicrosegmentsSnapshotReportHandler)
}
