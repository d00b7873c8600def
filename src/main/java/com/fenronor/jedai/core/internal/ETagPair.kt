/*
 * Holds two Etag values in a data class. Its getters, equals and hashCode each step two shared
 * counters modulo 128 and throw on one parity of the sum. Its toString builds text around both
 * tags from strings run through decryptPairs. The counters and decryptPairs sit in the companion,
 * so every instance shares them.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration

internal data class ETagPair(
    private val version: Etag,
    private val etag: Etag
) {

    companion object {
        // Counters shared by all instances; they drive the parity guards below.
        private var evenCounter:Int = 0
        private var oddCounter:Int = 1

        /**
         * Reads the input two chars at a time and runs sixteen rounds on each pair, using the four
         * key chars and a running sum that starts at 58224 and drops by 40503 per round. It writes
         * each pair back at the same offsets, then cuts the result to length chars.
         */
        private fun decryptPairs(encoded: String, length: Int): String {
            val input: CharArray = encoded.toCharArray()
            val output: CharArray
            // SharedLock.index is a shared cursor, so the whole pass holds SharedLock.lock to keep
            // another caller from moving it mid-loop.
            synchronized(com.fenronor.jedai.core.internal.SharedLock.lock) {
                output = CharArray(input.size)
                com.fenronor.jedai.core.internal.SharedLock.index = 0
                val block = CharArray(2)

                while (true) {
                    var position: Int = com.fenronor.jedai.core.internal.SharedLock.index
                    if (position >= input.size) {
                        break
                    }

                    block[0] = input[position]
                    position++
                    block[1] = input[position]
                    var sum = 58224

                    for (round in (0..15).iterator()) {
                        val first = block[0].code
                        val second = (block[1].code - ((first + sum) xor ((first shl 4) + keyC.code) xor ((first ushr 5) + keyA.code))).toChar()
                        block[1] = second
                        val mixed = (second.code + sum) xor ((second.code shl 4) + keyD.code)
                        block[0] = (first - (((second.code ushr 5) + keyB.code) xor mixed)).toChar()
                        sum -= 40503
                    }
                    val index = com.fenronor.jedai.core.internal.SharedLock.index
                    output[index] = block[0]
                    output[index + 1] = block[1]
                    com.fenronor.jedai.core.internal.SharedLock.index = index + 2
                }

            }
            // The String constructor throws IndexOutOfBoundsException when length exceeds the size
            // of the output array.
            return String(output, 0, length)
        }

        private var keyA:Char = 13580.toChar()
        private var keyB:Char = 26256.toChar()
        private var keyC:Char = 48519.toChar()
        private var keyD:Char = 30669.toChar()

    }

    val secondTag: Etag
        get() {
            val next = evenCounter + 103
            oddCounter = next % 128
            if (next % 2 != 0) {
                return etag
            }
            throw NullPointerException()
        }

    val firstTag: Etag
        get() {
            // The local counter keeps the value read before the first write, so the second check
            // uses oddCounter + 121; with oddCounter at 1 that gives 96 then 122, both even, and
            // version is returned.
            var counter = oddCounter
            val next = counter + 95
            evenCounter = next % 128
            val tag = version
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            counter += 121
            evenCounter = counter % 128
            if (counter % 2 == 0) {
                return tag
            }
            throw NullPointerException()
        }

    override fun equals(other: Any?): Boolean {
        val next = oddCounter + 111
        var counter = next % 128
        evenCounter = counter
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Identity is tested only after the guard, so even comparing an object with itself can
        // throw; otherwise equality needs both version and etag to match.
        if (this === other) {
            return true
        }
        return if (other !is ETagPair) {
            counter += 41
            oddCounter = counter % 128
            false
        } else if (version != other.version) {
            false
        } else {
            etag == other.etag
        }
    }

    override fun hashCode(): Int {
        val first = oddCounter + 9
        evenCounter = first % 128
        val prime = 31
        var result = version.hashCode()
        // Combines version and then etag with 31, the same two fields that equals compares.
        result = result * prime + etag.hashCode()
        val second = evenCounter + 47
        oddCounter = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    override fun toString(): String {
        var result: String = ""
        // Each salt comes from a ViewConfiguration value shifted right by 16 and is passed to
        // decryptPairs as the length of the result.
        var salt:Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 18
        var outString: String = ""
        outString = decryptPairs(outString, salt).intern()
        var sb = StringBuilder().append(outString)
                .append(version)
        salt = 5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        var outString2: String = ""
        outString2 = decryptPairs(outString2, salt).intern()
        var sb2 = sb.append(outString2)
                .append(etag)
                .append(')')
        result = sb2.toString()

        val next = evenCounter + 103
        oddCounter = next % 128

        return result
    }
}
