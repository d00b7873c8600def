/*
 * Callback that receives one reported snapshot as VariantValue entries keyed by name.
 */
package com.fenronor.jedai.common.config

interface MicrosegmentsSnapshotReportHandler {
    fun onReport(values: Map<String, VariantValue>)
}
