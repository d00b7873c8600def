package com.fenronor.jedai.core.internal

/** A listener of [InternalEvent]s ([EventRecordForwarder] is one). */
interface InternalEventListener {
    fun onEventReceived(event: InternalEvent)
}
