package com.fenronor.jedai.core.internal

/** The source whose current state [NotifyingState] hands to its [StateListener] when it starts and stops. */
interface StateSource {
    fun current(): Any?
}
