/*
 * Pairs a string with a mutable offset; both fields take part in equality, hashing and the text
 * form. The text form puts a decoded prefix before the value and a decoded separator before the
 * offset. decode runs a 16-round reversible mix on each pair of chars, using four key chars, under
 * a shared lock.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.KeyEvent

class ValueOffset(private val value: String) {
    /**
     * Offset feeds hashCode, so changing it after the object is stored in a hash-based collection
     * changes its hash.
     */
    var offset: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValueOffset) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return offset == other.offset
    }

    override fun hashCode(): Int {
        // For a value whose hash is h and an offset of 2, the result is h*31+2.
        return value.hashCode() * 31 + offset
    }

    override fun toString(): String {
        return "${
            decode("", 24 - KeyEvent.keyCodeFromString("")).intern()
        }$value${
            decode("", TextUtils.getOffsetAfter("", 0) + 8).intern()
        }$offset)"
    }

    companion object {
        private var k1 = '\ue2f1'
        private var k2 = '\u5d8b'
        private var k3 = '\ub023'
        private var k4 = '\u22c5'

        // Decodes an obfuscated literal two chars at a time with 16 rounds of a TEA-style cipher.
        private fun decode(str: String, length: Int): String {
            val data = str.toCharArray()
            // SharedLock.index is a shared static counter, so the whole pass must hold the lock.
            synchronized(SharedLock.lock) {
                val s = CharArray(data.size)
                SharedLock.index = 0
                val block = CharArray(2)

                while (SharedLock.index < data.size) {
                    block[0] = data[SharedLock.index]
                    // Each step reads index and index+1, so the input must have an even length.
                    block[1] = data[SharedLock.index + 1]

                    // The running sum starts at 58224 and drops by 0x9E37 after every round, so
                    // each round mixes with a different value.
                    var sum = 58224

                    repeat(16) {
                        val low = block[0]
                        // Each round first updates the second char from the first char, k2 and k4,
                        // and then updates the first char from the new second char, k1 and k3.
                        val high = (block[1].code - ((low.code + sum) xor ((low.code shl 4) + k2.code) xor ((low.code ushr 5) + k4.code))).toChar()
                        block[1] = high
                        block[0] = (low.code - ((high.code + sum) xor ((high.code shl 4) + k1.code) xor ((high.code ushr 5) + k3.code))).toChar()
                        sum -= 0x9E37
                    }

                    s[SharedLock.index] = block[0]
                    s[SharedLock.index + 1] = block[1]
                    SharedLock.index += 2
                }

                // Only the first length chars are returned, so length must not exceed the input
                // size.
                return String(s, 0, length)
            }
        }
    }
}
