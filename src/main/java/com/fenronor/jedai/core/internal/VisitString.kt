/*
 * Produces a label that joins a decoded prefix with the visit's string form. decodeChars copies a
 * slice of the data table and reverses a chained encoding on it. It then rotates the slice,
 * optionally reverses it and subtracts an offset, all while holding CipherConstants.lock. The two
 * companion counters are updated mod 128 by invoke and buildString, and their parity picks both
 * the reversed flag and the return-or-throw path.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.visit.Visit
import kotlin.jvm.internal.Lambda

internal class VisitString(private val visit: Visit) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        // On the first call step is 7 (odd). buildString then uses step 123, takes the unreversed
        // branch and sets controlCounter to 96. nextStep is 177 (odd), so the text is returned.
        val step = controlCounter + 7
        controlState = step % 128
        if (step % 2 != 0) {
            val text = buildString()
            val nextStep = controlCounter + 81
            controlState = nextStep % 128
            if (nextStep % 2 != 0) {
                return text
            }
            throw NullPointerException()
        }
        buildString()
        throw NullPointerException()
    }

    private fun buildString(): String {
        val step = controlCounter + 123
        controlState = step % 128
        val text = if (step % 2 == 0) {
            decodeChars(
                intArrayOf(),
                "",
                true
            )
        } else {
            decodeChars(
                intArrayOf(),
                "",
                false
            )
        }.intern() + visit
        val nextStep = controlState + 101
        controlCounter = nextStep % 128
        return text
    }

    private companion object {

        // Counters that drive the obfuscated branch selection.
        private var controlCounter = 0
        private var controlState = 1

        private const val RADIX = 1
        private val data = charArrayOf()

        private fun decodeChars(params: IntArray, encoded: String, reversed: Boolean): String {
            // String.getBytes(String) keeps the charset-name lookup and its UnsupportedEncodingException.
            val secretKey = (encoded as java.lang.String).getBytes("")

            synchronized(CipherConstants.lock) {
                // params holds start, length, subtraction offset and rotation shift, in that
                // order; the slice data[start, start + len) must lie within data.
                val start = params[0]
                val len = params[1]
                val offset = params[2]
                val shift = params[3]
                var result = CharArray(len)
                System.arraycopy(data, start, result, 0, len)

                if (secretKey != null) {
                    val decoded = CharArray(len)
                    var prev: Char = 0.toChar()
                    CipherConstants.index = 0

                    while (CipherConstants.index < len) {
                        // Each char is rebuilt as twice the stored char plus one low bit, minus
                        // the previous decoded char. The bit is 1 where the key byte equals 1; for
                        // example, a stored 3 with bit 1 and previous 0 gives 7. The key must have
                        // at least len bytes.
                        if (secretKey[CipherConstants.index] == RADIX.toByte()) {
                            decoded[CipherConstants.index] =
                                (((result[CipherConstants.index].code shl 1) + 1) - prev.code).toChar()
                        } else {
                            decoded[CipherConstants.index] =
                                ((result[CipherConstants.index].code shl 1) - prev.code).toChar()
                        }
                        prev = decoded[CipherConstants.index]
                        CipherConstants.index += 1
                    }
                    result = decoded
                }

                // This is a left rotation by shift; for example, len 5 with shift 2 turns "abcde"
                // into "cdeab".
                if (shift > 0) {
                    val rotated = CharArray(len)
                    System.arraycopy(result, 0, rotated, 0, len)
                    System.arraycopy(rotated, 0, result, len - shift, shift)
                    System.arraycopy(rotated, shift, result, 0, len - shift)
                }

                if (reversed) {
                    val reversedArray = CharArray(len)
                    CipherConstants.index = 0

                    while (CipherConstants.index < len) {
                        reversedArray[CipherConstants.index] = result[len - CipherConstants.index - 1]
                        CipherConstants.index += 1
                    }
                    result = reversedArray
                }

                // Each char is reduced by params[2], the same value as offset.
                if (offset > 0) {
                    CipherConstants.index = 0

                    while (CipherConstants.index < len) {
                        result[CipherConstants.index] =
                            (result[CipherConstants.index].code - params[2]).toChar()
                        CipherConstants.index += 1
                    }
                }

                return result.concatToString()
            }
        }
    }
}
