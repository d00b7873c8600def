/*
 * Builds a description of a LocationReporter when invoked, wrapping the reporter's own describe
 * output between two decoded strings. Each decoded string is rebuilt from the embedded data and
 * from parameters computed by platform calls, under the lock in ByteCipherState.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration

internal class ReporterDescriptionLambda(private val reporter: LocationReporter) : () -> String {

    private fun describe(): String {
        val text = StringBuilder()
            .append(
                decode(
                    -1209169595 - TextUtils.lastIndexOf("", '0', 0),
                    597662175 - TextUtils.getCapsMode("", 0, 0),
                    TextUtils.getTrimmedLength("") - 40,
                    (TextUtils.indexOf("", '0', 0, 0) - 102).toByte(),
                    (-1 - TextUtils.indexOf("", '0', 0)).toShort()
                ).intern()
            )
            .append(reporter.describe())
            .append(
                decode(
                    (ViewConfiguration.getLongPressTimeout() shr 16) - 1209169606,
                    TextUtils.indexOf("", '0', 0) + 597662194,
                    -41 - MotionEvent.axisFromString(""),
                    (-124 - ImageFormat.getBitsPerPixel(0)).toByte(),
                    Color.argb(0, 0, 0, 0).toShort()
                ).intern()
            )
            .toString()
        // flowCounter is never written in this class, so step is 121, which is odd, and the text
        // is returned.
        val step = flowCounter + 121
        flowState = step % 128
        if (step % 2 != 0) {
            return text
        }
        throw NullPointerException()
    }

    override fun invoke(): String {
        val step = flowCounter + 99
        flowState = step % 128
        val text = describe()
        val next = flowCounter + 77
        flowState = next % 128
        // With flowCounter fixed at 0, next is 77, which is odd, so invoke returns the
        // description.
        if (next % 2 != 0) {
            return text
        }
        throw NullPointerException()
    }

    private companion object {
        // Counters driving the opaque branch checks.
        private var flowState = 1
        private var flowCounter = 0

        private var charBase = 1209169664
        private var shortData: ShortArray? = null
        private var data: ByteArray? = byteArrayOf()
        private var indexBase = -597662175
        private var lengthBase = 39

        // Decodes a string from the embedded cipher data, each char chained to the previous one.
        private fun decode(charOffset: Int, index: Int, length: Int, key: Byte, shift: Short): String {
            return synchronized(ByteCipherState.lock) {
                val builder = StringBuilder()
                // A count of exactly -1 after adding lengthBase means the length is not passed
                // directly and is read from the data at indexBase plus index.
                var count = length + lengthBase
                val lookupLength = count == -1
                if (lookupLength) {
                    val bytes = data
                    // The stored length is narrowed to a byte or short after adding lengthBase, so
                    // it wraps; data is preferred, and shortData is read only when data is null. A
                    // count of zero or less yields an empty string.
                    count = if (bytes != null) {
                        (bytes[indexBase + index] + lengthBase).toByte().toInt()
                    } else {
                        (shortData!![indexBase + index] + lengthBase).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // Reading runs backwards from the last position of the string's slot; when the
                    // length came from the table, the slot starts one entry later, past the stored
                    // length.
                    ByteCipherState.index = index + count - 2 + indexBase + (if (lookupLength) 1 else 0)
                    ByteCipherState.key = key.toInt()
                    // The first char comes straight from charOffset plus charBase rather than from
                    // data, which is why the loop starts at count 1.
                    ByteCipherState.current = (charOffset + charBase).toChar()
                    builder.append(ByteCipherState.current)
                    ByteCipherState.previous = ByteCipherState.current
                    ByteCipherState.count = 1
                    while (ByteCipherState.count < count) {
                        val bytes = data
                        if (bytes != null) {
                            val b = bytes[ByteCipherState.index--]
                            // Each following char is the previous char plus the shifted byte xored
                            // with key; for example, previous 'A' (65), byte 5, shift 0 and key 0
                            // give 70, which is 'F'.
                            ByteCipherState.current =
                                (ByteCipherState.previous.code + ((b + shift).toByte().toInt() xor ByteCipherState.key)).toChar()
                        } else {
                            val s = shortData!![ByteCipherState.index--]
                            ByteCipherState.current =
                                (ByteCipherState.previous.code + ((s + shift).toShort().toInt() xor ByteCipherState.key)).toChar()
                        }
                        builder.append(ByteCipherState.current)
                        ByteCipherState.previous = ByteCipherState.current
                        ByteCipherState.count++
                    }
                }
                builder.toString()
            }
        }
    }
}
