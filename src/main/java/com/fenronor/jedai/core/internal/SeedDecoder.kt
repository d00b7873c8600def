/*
 * Produces a decoded string and appends the numeric seed in decimal. invoke updates the companion
 * counters and calls composeValue, which chooses its branch by the parity of counter plus 85. Both
 * branches derive offset, key and length from platform calls and then decode through the shared
 * XorDecodeState lock.
 */
package com.fenronor.jedai.core.internal

import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

/**
 * Returns a decoded string followed by [seed].
 */
internal class SeedDecoder(private val seed: Long) : Lambda<String>(0), Function0<String> {
    private fun composeValue(): String {
        val step = counter + 85
        state = step % 128
        val offset: Int
        val key: Char
        val length: Int
        if (step % 2 != 0) {
            // combineMeasuredStates ORs its two arguments, so this branch's offset is 1 and the
            // other branch's is 0.
            offset = View.combineMeasuredStates(1, 1)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout compared with 1 is negated. A negative Int converted to Char
            // wraps to a high code point, so -1 becomes U+FFFF.
            key = (globalActionKeyTimeout.compareTo(1L) * -1).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // length is 58 times the sign of the converted degrees, which makes it 58, 0 or -58.
            length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) * 58
        } else {
            offset = View.combineMeasuredStates(0, 0)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            key = (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // In this branch the length is 52 minus that sign, giving 51, 52 or 53.
            length = 52 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        }
        // seed is a Long, so it is appended as its decimal digits, with a leading minus when it is
        // negative.
        return decode(offset, key, length).intern() + seed
    }

    override fun invoke(): String {
        val step = counter + 67
        state = step % 128
        val value = composeValue()
        val next = state + 43
        counter = next % 128
        return value
    }

    private companion object {
        var counter = 1
        var state = 0
        const val XOR_KEY = 6363150992476612965L
        val encoded = CharArray(0)

        /** Decodes [length] chars of [encoded] starting at [offset], xored with a position-based key and [key]. */
        fun decode(offset: Int, key: Char, length: Int): String {
            synchronized(XorDecodeState.lock) {
                val chars = CharArray(length)
                XorDecodeState.index = 0
                while (true) {
                    val index = XorDecodeState.index
                    if (index >= length) {
                        return String(chars)
                    }
                    // The product index * XOR_KEY wraps around freely in 64 bits, and only the low
                    // 16 bits survive the final Char conversion.
                    chars[index] = (encoded[offset + index].code.toLong() xor (index * XOR_KEY) xor key.code.toLong()).toInt().toChar()
                    XorDecodeState.index = index + 1
                }
            }
        }
    }
}
