/*
 * Produces a string on each invoke by feeding values taken from platform calls into a table-driven
 * decoder kept in the companion object. The companion init sets the base values and the byte table
 * before INSTANCE is created, so decodeBytes always finds them set. Control runs from invoke to
 * decodeName to decodeBytes. Along the way the seq and seqOut counters are stepped by fixed
 * amounts modulo 128, and their parity decides whether a value is returned or an exception is
 * thrown. All decoding shares the StateHolder lock and its fields.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

internal class ByteStringDecoder : Lambda<Any>(0), Function0<Any> {

    private fun decodeName(): String {
        // seqOut stays in 0..127; for example, seq 0 gives 33, an odd sum.
        val i = seq + 33
        seqOut = i % 128
        (i % 2).toString()
        val i2 = 1100411651 - KeyEvent.getModifierMetaStateMask().toByte()
        val i3 = -548293371 - TextUtils.indexOf("", "", 0, 0)
        val i4 = -28 - (ViewConfiguration.getScrollBarSize() shr 8)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val b = complexToFraction.let {
            // Maps the sign of the fraction to 1, 0 or -1, then narrows it to a byte for the key
            // argument.
            if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
        }.toByte()
        val s = KeyEvent.keyCodeFromString("")
        // Most of the values above come from platform calls on empty or zero input, combined with
        // fixed constants. intern returns the canonical instance of the decoded string.
        val s2 = decodeBytes(i2, i3, i4, b, (s + 53).toShort()).intern()
        val i5 = seq + 3
        seqOut = i5 % 128
        // Only an odd sum returns the decoded name; an even sum throws.
        if (i5 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return s2
    }

    override fun invoke(): Any {
        val i = seq + 79
        seqOut = i % 128
        // An odd sum returns the name. An even sum still runs decodeName for its counter updates
        // and then throws.
        if (i % 2 != 0) {
            return decodeName()
        }
        decodeName()
        throw NullPointerException()
    }

    companion object {

        private var baseB: Int = 0

        private var baseA: Int = 0

        private var baseC: Int = 0

        private var shorts: ShortArray? = null

        private var seqOut = 1

        private var bytes: ByteArray? = null

        private var seq = 0

        @JvmField
        val INSTANCE: ByteStringDecoder

        /**
         * Order matters here: the tables must be set before INSTANCE exists. seq is then seeded
         * from seqOut, for example 1 + 51 = 52.
         */
        init {
            initTables()
            INSTANCE = ByteStringDecoder()
            val i = seqOut + 51
            seq = i % 128
        }

        internal fun initTables() {
            baseA = -1100411574
            bytes = ByteArray(0)
            baseB = 548293371
            baseC = 27
        }

        // Every char is the previous one plus a table entry read backwards and xor-ed with the key.
        private fun decodeBytes(start: Int, offset: Int, length: Int, key: Byte, shift: Short): String {
            // The loop state lives in the shared StateHolder fields, so the lock has to cover the
            // whole decode.
            synchronized(com.fenronor.jedai.core.internal.StateHolder.lock) {
                val sb = StringBuilder()
                var count = length + baseC
                // A count of exactly -1 means the real length is read from the table, from bytes
                // when it is set and otherwise from shorts.
                val lengthFromTable = count == -1
                if (lengthFromTable) {
                    val table = bytes
                    count = if (table != null) {
                        (table[baseB + offset] + baseC).toByte().toInt()
                    } else {
                        (shorts!![baseB + offset] + baseC).toShort().toInt()
                    }
                }
                // A zero or negative count skips the loop and returns an empty string.
                if (count > 0) {
                    // index starts at the far end of the run and moves down one entry per char.
                    StateHolder.index = (offset + count - 2) + baseB + (if (lengthFromTable) 1 else 0)
                    StateHolder.key = key.toInt()
                    // The first char comes straight from baseA + start without a table read, so a
                    // count of 3 reads only two entries.
                    StateHolder.value = (baseA + start).toChar()
                    sb.append(StateHolder.value)
                    StateHolder.previous = StateHolder.value.code
                    StateHolder.count = 1
                    while (StateHolder.count < count) {
                        val table = bytes
                        if (table != null) {
                            val b = table[StateHolder.index--]
                            // The table value plus shift is truncated to a byte before the xor, so
                            // its sign carries into the result.
                            StateHolder.value = (StateHolder.previous + ((b + shift).toByte().toInt() xor StateHolder.key)).toChar()
                        } else {
                            val s = shorts!![StateHolder.index--]
                            StateHolder.value = (StateHolder.previous + ((s + shift).toShort().toInt() xor StateHolder.key)).toChar()
                        }
                        sb.append(StateHolder.value)
                        StateHolder.previous = StateHolder.value.code
                        StateHolder.count++
                    }
                }
                return sb.toString()
            }
        }
    }
}
