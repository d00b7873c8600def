package com.fenronor.jedai.core.internal

/**
 * Receives the live updates a [LiveDispatcher] delivers.
 */
fun interface UpdateListener {
    fun onReceive(update: LiveUpdates.Update)
}
