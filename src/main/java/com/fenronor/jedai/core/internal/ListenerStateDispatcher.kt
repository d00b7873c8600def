/*
 * Forwards each delivered ListenerStates value to the callback for its subtype, Primary to
 * primaryHandler and Secondary to secondaryHandler, and ignores any other subtype; counter and
 * guard live in the companion, so every instance shares them.
 */
package com.fenronor.jedai.core.internal

class ListenerStateDispatcher(
    private val primaryHandler: Callback<ListenerStates.Primary>,
    private val secondaryHandler: Callback<ListenerStates.Secondary>
) : Result {


    override fun deliver(state: ListenerStates) {
        val i = counter + 53
        guard = i % 128
        if (state is ListenerStates.Primary) {
            primaryHandler.handle(state)
            return
        }
        if (state is ListenerStates.Secondary) {
            val i3 = counter + 39
            guard = i3 % 128
            secondaryHandler.handle(state)
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    companion object {
        private var counter = 1
        private var guard = 0
    }


}
