/*
 * On each received event, fetches that event's records from the source and passes the whole list
 * to the consumer.
 */
package com.fenronor.jedai.core.internal

class EventRecordForwarder(private val reader: RecordConsumer, private val source: EventRecordSource) : InternalEventListener {

    private fun load(event: InternalEvent) {
        val records: List<EventRecord> = source.getRecords(event)
        reader.consume(records)
    }

    override fun onEventReceived(event: InternalEvent) {
        load(event)
    }
}
