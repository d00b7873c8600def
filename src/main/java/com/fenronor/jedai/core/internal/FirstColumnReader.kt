/*
 * Serves as a row mapper. invoke casts its argument to a Cursor and returns the string in column 0
 * of the current row, so any non-Cursor argument fails with a cast exception. A private decoder
 * adds `in` minus key to each char, rotates the result and may reverse it. It keeps its loop state
 * in the shared CipherState fields and holds CipherState.lock while it runs.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor

import kotlin.jvm.functions.Function1

internal object FirstColumnReader : Function1<Any?, Any?> {

    private var key = 0x0

    init {
        initKey()
    }

    // Decodes an obfuscated string literal: shifts each char, then optionally rotates and reverses.
    private fun decode(reverse: Boolean, s: String, `in`: Int, shift: Int, decodedLength: Int): String {
        val input = s.toCharArray()

        synchronized(CipherState.lock) {
            var output = CharArray(decodedLength)
            CipherState.index = 0

            // Only the first decodedLength chars of input are read, so input must be at least that
            // long.
            while (CipherState.index < decodedLength) {
                CipherState.current = input[CipherState.index]

                output[CipherState.index] = (CipherState.current.code + `in`).toChar()

                output[CipherState.index] = (output[CipherState.index].code - key).toChar()

                CipherState.index++
            }

            // Rotates left by shift: with decodedLength 5 and shift 2, abcde becomes cdeab. The
            // arraycopy bounds require shift to be no greater than decodedLength.
            if (shift > 0) {
                CipherState.shift = shift
                val shifted = CharArray(decodedLength)
                System.arraycopy(output, 0, shifted, 0, decodedLength)
                System.arraycopy(shifted, 0, output, decodedLength - CipherState.shift, CipherState.shift)
                System.arraycopy(shifted, CipherState.shift, output, 0, decodedLength - CipherState.shift)
            }

            if (reverse) {
                val reversed = CharArray(decodedLength)
                CipherState.index = 0
                while (CipherState.index < decodedLength) {
                    reversed[CipherState.index] = output[decodedLength - CipherState.index - 1]
                    CipherState.index++
                }
                output = reversed
            }

            return String(output)
        }
    }

    private fun initKey() {
        key = 124
    }

    override operator fun invoke(value: Any?): Any? {
        return readString(value as Cursor)
    }

    private fun readString(cursor: Cursor): String? {
        return cursor.getString(0)
    }
}
