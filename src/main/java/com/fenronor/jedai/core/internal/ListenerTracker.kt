package com.fenronor.jedai.core.internal

/** Told by [LiveDispatcherRegistration] when the live dispatcher's update listener is registered and removed. */
interface ListenerTracker {
    fun onAdded(listener: UpdateListener)

    fun onRemoved(listener: UpdateListener)
}
