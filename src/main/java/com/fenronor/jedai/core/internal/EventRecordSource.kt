package com.fenronor.jedai.core.internal

/**
 * The source of the [EventRecord]s of an [InternalEvent] that [EventRecordForwarder] reads (not the usage-record
 * [RecordSource], which shares its old name).
 */
interface EventRecordSource {
    fun getRecords(event: InternalEvent): List<EventRecord>
}
