package com.fenronor.jedai.core.internal

/** Is handed each PendingResult of a NetworkOperatorTracker, and told when the network is lost (start()). */
interface NetworkResultSink {
    fun submit(result: PendingResult)

    fun start()
}
