/*
 * Joins two decoded labels with the toString output of the two locations, in the order label,
 * first, label, second. decode reads its input backwards and maps each code through the table
 * minus KEY. It picks the byte, char or int source according to the useReversedBytes and useChars
 * flags. invoke steps the counter and seq fields modulo 128, and their parity decides whether a
 * result is returned. All decode work runs under the ProtocolSettings lock, whose fields hold the
 * loop size and index.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.Lambda

internal class LocationStringBuilder(
    private val first: Location?,
    private val second: Location?,
) : Lambda<Any>(0), Function0<Any> {

    private fun buildString(): String {
        // A null location shows as "null" in the concatenation.
        val s = decode("", null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte()).intern() + first + decode("", null, null, View.combineMeasuredStates(0, 0) + 127).intern() + second
        val i = seq + 79
        counter = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return s
    }

    override fun invoke(): Any {
        val i = counter + 91
        seq = i % 128
        // An odd sum builds the string, discards it and throws; only an even sum returns it.
        if (i % 2 != 0) {
            buildString()
            throw NullPointerException()
        }
        return buildString()
    }

    companion object {

        /**
         * Subtracted from every table entry read by decode.
         */
        private var KEY = 234

        private var counter = 1

        private var useChars = true

        private var seq = 0

        private var table: CharArray = CharArray(0)

        private var useReversedBytes = true

        // Reads the source backwards and maps every code through the lookup table.
        private fun decode(byteText: String?, charText: String?, codes: IntArray?, offset: Int): String {
            val charArray = charText?.toCharArray()
            val byteArray = byteText?.toByteArray(charset(""))
            synchronized(com.fenronor.jedai.core.internal.ProtocolSettings.lock) {
                val t = table
                val key = KEY
                // The byte source takes priority, the char source is used only when
                // useReversedBytes is false, and the int array is the fallback. The byte path adds
                // offset, while the other two subtract it.
                if (useReversedBytes) {
                    ProtocolSettings.size = byteArray!!.size
                    val result = CharArray(ProtocolSettings.size)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        // Walks the source from its end; for size 3, output index 0 reads source
                        // index 2.
                        val idx = ProtocolSettings.size - 1 - ProtocolSettings.index
                        // Bytes are signed, so a byte above 0x7F adds a negative value to offset,
                        // and the sum must still be a valid table index.
                        result[ProtocolSettings.index] = (t[byteArray[idx].toInt() + offset] - key).toChar()
                        ProtocolSettings.index++
                    }
                    return String(result)
                } else if (useChars) {
                    ProtocolSettings.size = charArray!!.size
                    val result = CharArray(ProtocolSettings.size)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        val idx = ProtocolSettings.size - 1 - ProtocolSettings.index
                        result[ProtocolSettings.index] = (t[charArray[idx].toInt() - offset] - key).toChar()
                        ProtocolSettings.index++
                    }
                    return String(result)
                } else {
                    ProtocolSettings.size = codes!!.size
                    val result = CharArray(ProtocolSettings.size)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        val idx = ProtocolSettings.size - 1 - ProtocolSettings.index
                        result[ProtocolSettings.index] = (t[codes[idx] - offset] - key).toChar()
                        ProtocolSettings.index++
                    }
                    return String(result)
                }
            }
        }
    }
}
