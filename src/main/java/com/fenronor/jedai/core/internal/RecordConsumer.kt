package com.fenronor.jedai.core.internal

/** Takes the [EventRecord]s that [EventRecordForwarder] loads for an event. */
interface RecordConsumer {
    fun consume(records: List<EventRecord>)
}
