/*
 * Supplies a single string through a zero-argument function object, shared as instance. Class
 * initialization runs setup, builds instance, then sets slot, so the flags and counter are in
 * place before anything can call invoke. invoke calls provide, which picks a table offset from the
 * parity of a slot sum and the tap timeout, then decodes the string. slot and slotNext are
 * rewritten at each step, and a call only returns a value when its sum is odd.
 */
package com.fenronor.jedai.core.app_event.doze_mode.sensor

import android.view.ViewConfiguration

import kotlin.jvm.functions.Function0

import com.fenronor.jedai.core.internal.DecodeState3

import kotlin.jvm.internal.Lambda

internal class BatteryModeStringProvider internal constructor() : Lambda<String>(0), Function0<String> {

    companion object {
        private var counter = 0

        private var slotNext: Int = 1

        private var chars = CharArray(0)

        private var flagB: Boolean = false

        private var flagA: Boolean = false

        private var slot: Int = 0

        init {
            setup()
        }

        @JvmField
        val instance = BatteryModeStringProvider()

        init {
            slot = (slotNext + 13) % 128
        }

        internal fun setup() {
            counter = 176
            flagB = true
            chars = CharArray(0)
            flagA = true
        }
    }

    /**
     * For the first call, initialization leaves slot at 14 and slotNext at 1, so step is 19, which
     * is odd, and provide's result is returned.
     */
    override fun invoke(): String {
        val step = slot + 5
        slotNext = step % 128
        if (step % 2 != 0) {
            val result = provide()
            slot = (slotNext + 91) % 128
            return result
        }
        provide()
        throw NullPointerException()
    }

    private fun provide(): String {
        val step = slotNext + 83
        slot = step % 128
        // With slotNext at 19, step is 102, which is even, so the offset is (tap timeout shr 16) +
        // 127, which is 127 for any timeout below 65536 ms.
        val result = decode(
            "", null, null,
            if (step % 2 != 0) ViewConfiguration.getTapTimeout() - 83 + 113
            else (ViewConfiguration.getTapTimeout() shr 16) + 127
        ).intern()
        val next = slot + 51
        slotNext = next % 128
        if (next % 2 != 0) {
            return result
        }
        throw ArithmeticException("/ by zero")
    }

    // Decodes a string by reading the source backwards and looking each value up in the character table.
    private fun decode(works: String?, designs: String?, codes: IntArray?, start: Int): String {
        val attempts: CharArray? = designs?.toCharArray()
        val carbon: ByteArray? = works?.toByteArray(charset("ISO-8859-1"))
        synchronized(DecodeState3.lock) {
            val helper = chars
            val yes = counter

            if (flagA) {

                val result = CharArray(carbon!!.size)
                DecodeState3.size = result.size
                DecodeState3.index = 0
                while (DecodeState3.index < DecodeState3.size) {
                    result[DecodeState3.index] =
                        ((helper[carbon[DecodeState3.size - 1 - DecodeState3.index] + start].code - yes).toChar())

                    DecodeState3.index++
                }
                return String(result)
            } else if (flagB) {
                val result = CharArray(attempts!!.size)
                DecodeState3.size = result.size
                DecodeState3.index = 0
                while (DecodeState3.index < DecodeState3.size) {
                    result[DecodeState3.index] =
                        ((helper[attempts[DecodeState3.size - 1 - DecodeState3.index].code - start].code - yes).toChar())

                    DecodeState3.index++
                }
                return String(result)
            } else {
                val result = CharArray(codes!!.size)
                DecodeState3.size = result.size
                DecodeState3.index = 0
                while (DecodeState3.index < DecodeState3.size) {
                    result[DecodeState3.index] =
                        ((helper[codes[DecodeState3.size - 1 - DecodeState3.index] - start].code - yes).toChar())

                    DecodeState3.index++
                }
                return String(result)
            }

        }
    }
}
