/*
 * Formats a ContextEntry as the prefix, a colon, then key, first value and second value joined by
 * commas. It is one shared object usable wherever an entry-to-text function is expected, so its
 * two counters are shared by every caller.
 */
package com.fenronor.jedai.core.internal

import kotlin.jvm.internal.Lambda

internal object ContextFormatter : Lambda<CharSequence>(1), Function1<ContextEntry, CharSequence> {
    private var counter = 0
    private var state = 1

    init {
        val step = state + 103
        counter = step % 128
    }

    private fun format(entry: ContextEntry): CharSequence {
        // For example prefix "p", key "k" and values "a" and "b" give "p:k,a,b"; nothing is
        // escaped, so a comma inside any part looks the same as a separator.
        val formatted = "${entry.prefix()}:${entry.key()},${entry.firstValue()},${entry.secondValue()}"
        val step = counter + 83
        state = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return formatted
    }

    override fun invoke(entry: ContextEntry): CharSequence {
        val step = counter + 21
        state = step % 128
        val formatted = format(entry)
        val next = state + 103
        counter = next % 128
        return formatted
    }
}
