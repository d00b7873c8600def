/*
 * Produces a string from a slice of a char table held in source by undoing, in order, a per-bit
 * doubling step, a left rotation, an optional reversal and a subtraction. invoke calls decodeName,
 * which calls decode. Along the way state and nextState are stepped modulo 128, and an odd or even
 * sum decides whether a NullPointerException is thrown instead of a return. init fills source
 * before any call, and from state 0 it computes 51, which is odd, so construction does not throw.
 */
package com.fenronor.jedai.core.internal

import kotlin.jvm.internal.Lambda

internal object ByteDecodedName : Lambda<Any?>(0), Function0<Any?> {
    private lateinit var source: CharArray
    private var state = 0
    private var nextState = 1

    init {
        initSource()
        val i = state + 51
        nextState = i % 128
        if (i % 2 == 0) throw NullPointerException()
    }

    private fun decodeName(): String {
        val i = state + 47
        nextState = i % 128
        // Both branches make the same call; only the parity bookkeeping around it differs.
        val name = (if (i % 2 != 0) decode(IntArray(0), "", false)
        else decode(IntArray(0), "", false)).intern()
        state = (nextState + 91) % 128
        return name
    }

    // Rebuilds a string from a slice of the source table: bit-wise undo, rotation, reversal and shift
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun decode(lengths: IntArray, bits: String?, reverse: Boolean): String {
        val bytes = bits?.let { (it as java.lang.String).getBytes("") }
        // CipherConstants.index is the loop counter for every loop here, so the lock keeps callers
        // sharing that lock from advancing it mid-loop.
        synchronized(CipherConstants.lock) {
            // lengths carries the start offset into source, the char count, a per-char shift and a
            // rotation, so it needs at least four entries, and start plus length must fit inside
            // source.
            val start = lengths[0]
            val length = lengths[1]
            val shift = lengths[2]
            val rotation = lengths[3]
            val table = source
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                CipherConstants.index = 0
                var previous = '\u0000'
                while (CipherConstants.index < length) {
                    val index = CipherConstants.index
                    if (bytes[index].toInt() == 1) {
                        // Each output char is the table char doubled, plus one when its byte is 1,
                        // minus the previous output char; for example, table char 48 with bit 1
                        // and previous 0 gives 97, and that 97 feeds the next step.
                        decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[index]
                    CipherConstants.index = index + 1
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Moves the first rotation chars to the end; with length 5 and rotation 2, abcde
                // becomes cdeab.
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            if (reverse) {
                val reversed = CharArray(length)
                CipherConstants.index = 0
                while (CipherConstants.index < length) {
                    val index = CipherConstants.index
                    reversed[index] = chars[length - index - 1]
                    CipherConstants.index = index + 1
                }
                chars = reversed
            }
            if (shift > 0) {
                CipherConstants.index = 0
                while (CipherConstants.index < length) {
                    val index = CipherConstants.index
                    // Subtracts lengths[2], which is the same value as shift.
                    chars[index] = (chars[index].code - lengths[2]).toChar()
                    CipherConstants.index = index + 1
                }
            }
            return String(chars)
        }
    }

    override fun invoke(): Any? {
        // From state 0, nextState becomes 109 and decodeName leaves state at 10, so i is 59, which
        // is odd, and the name is returned.
        nextState = (state + 109) % 128
        val name = decodeName()
        val i = state + 49
        nextState = i % 128
        if (i % 2 != 0) {
            return name
        }
        throw NullPointerException()
    }

    private fun initSource() {
        source = CharArray(0)
    }
}
