/*
 * Produces a string along the path invoke, decodeName, chainDecode. chainDecode rebuilds each char
 * of an input array, xor-ing it with a running state held in two four-slot arrays and with the
 * companion keys. initKeys runs in the companion init before INSTANCE is built. The seq and
 * counter fields are stepped modulo 128 around each call, and all state changes in chainDecode are
 * made under the ProtocolState lock.
 */
package com.fenronor.jedai.core.internal

import android.view.View
import android.widget.ExpandableListView
import kotlin.jvm.internal.Lambda

internal class ChainedStringDecoder : Lambda<Any>(0), Function0<Any> {

    private fun decodeName(): String {
        val i = seq + 89
        counter = i % 128
        (i % 2).toString()
        val m = chainDecode("", "", "", View.MeasureSpec.makeMeasureSpec(0, 0), (ExpandableListView.getPackedPositionGroup(0L) + 55408).toChar()).intern()
        val i2 = seq + 1
        counter = i2 % 128
        (i2 % 2).toString()
        return m
    }

    override fun invoke(): Any {
        val i = counter + 53
        seq = i % 128
        (i % 2).toString()
        val s = decodeName()
        val i2 = seq + 97
        counter = i2 % 128
        (i2 % 2).toString()
        return s
    }

    companion object {

        private var keyA = 0

        private var keyB: Char = 0.toChar()

        private var keyC: Long = 0L

        private var counter = 0

        private var seq = 0

        @JvmField
        val INSTANCE: ChainedStringDecoder

        /**
         * With counter still 0, the sum is 91, which is odd, so init completes and seq ends as 91.
         */
        init {
            seq = 1
            initKeys()
            INSTANCE = ChainedStringDecoder()
            val i = counter + 91
            seq = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        internal fun initKeys() {
            keyA = 0
            keyB = '\u9905'
            keyC = 0L
        }

        // Each output char is xor-ed with a running state derived from the two seed arrays.
        private fun chainDecode(stateSeed: String?, encoded: String?, keySeed: String?, offset: Int, mask: Char): String {
            // All three strings are needed, since a null makes the !! calls throw. keySeed and
            // stateSeed must each hold at least four chars, because the loop indexes slots 0..3.
            val k2 = keySeed?.toCharArray()
            val k1 = encoded?.toCharArray()
            val k0 = stateSeed?.toCharArray()
            synchronized(com.fenronor.jedai.core.internal.ProtocolState.lock) {
                // Working on clones leaves the source arrays unchanged between calls.
                val k3 = k2!!.clone()
                val k4 = k0!!.clone()
                k3[0] = (k3[0].code.xor(mask.code)).toChar()
                k4[2] = (k4[2].code.plus(offset.toChar().code)).toChar()
                val result = CharArray(k1!!.size)
                ProtocolState.index = 0
                while (ProtocolState.index < result.size) {
                    // The four slots are used in rotation. For example, at index 5, p reads k3
                    // slot 1 and k4 slot 3, and slot 0 of both arrays is rewritten.
                    val idx3 = (ProtocolState.index + 2) % 4
                    val idx4 = (ProtocolState.index + 3) % 4
                    // p is always below 65535, so it fits in a Char; the division on the next line
                    // carries the high part into k4.
                    val p = (k3[ProtocolState.index % 4].code.times(32718) + k4[idx3].code) % 65535
                    ProtocolState.value = p.toChar()
                    k4[idx4] = ((k3[idx4].code.times(32718) + k4[idx3].code) / 65535).toChar()
                    k3[idx4] = ProtocolState.value
                    // keyA, keyB and keyC act as one constant mask on every char, and keyC
                    // contributes only its low 32 bits.
                    result[ProtocolState.index] = (k1[ProtocolState.index].code xor p.toChar().code xor keyA xor keyB.code xor keyC.toInt()).toChar()
                    ProtocolState.index++
                }
                return String(result)
            }
        }
    }
}
