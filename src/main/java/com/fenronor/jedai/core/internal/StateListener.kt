package com.fenronor.jedai.core.internal

/** Told by [NotifyingState] of the [StateSource]'s current state when the registration starts and stops. */
interface StateListener {
    fun onEnter(state: Any?)

    fun onExit(state: Any?)
}
