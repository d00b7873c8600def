/*
 * Turns an Idle into text by calling toString on the result of its day(), passing each call
 * through counters kept in shared object state.
 */
package com.fenronor.jedai.core.internal

internal object JedAITaskIdleFormatter : (Idle) -> CharSequence {
    // Control-flow counters; the parity of their sums selects the branch taken.
    private var counter: Int = 1
    private var seed: Int = 0

    init {
        val i = seed + 7
        counter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(idle: Idle): CharSequence {
        // counter is written only in init, where it becomes 7, so i is always 60 and the branch
        // that throws is never taken.
        val i = counter + 53
        seed = i % 128
        if (i % 2 != 0) {
            describe(idle)
            throw NullPointerException()
        }
        val result = describe(idle)
        seed = (counter + 123) % 128
        return result
    }

    private fun describe(idle: Idle): CharSequence {
        val text = idle.day().toString()
        seed = (counter + 97) % 128
        return text
    }
}
