/*
 * Holds four strings, a non-null key plus a nullable tag, label and value, and gives them value
 * semantics: equals compares all four fields, hashCode folds them with the usual 31 multiplier,
 * and toString joins them between decoded text pieces. Each getter and override also advances two
 * counters kept in the companion. Those counters are therefore shared by every instance and are
 * read and written without locking. They stay in 0 to 127 because each update takes a non-negative
 * sum modulo 128. The counters choose branches but never feed into a returned value.
 */
package com.fenronor.jedai.core.internal

class pingBinder(private val key: String,
                 private val tag: String?,
                 private val label: String?,
                 private val value: String?) {

    val kLabel: String?
        get() {
            // Reads state1 and writes state2; for example, state1 = 0 gives i = 75, so state2
            // becomes 75.
            val i = state1 + 75
            state2 = i % 128
            val result: String?
            if (i % 2 == 0) {
                result = label
                44 / 0
            } else {
                result = label
            }
            return result
        }
    val kValue: String?
        get() {
            val i = state1 + 115
            state2 = i % 128
            val result: String?
            if (i % 2 != 0) {
                result = value
            } else {
                result = value
                69 / 0
            }
            return result
        }
    val privateKey: String
        get() {
            // Runs in the opposite direction to kLabel and kValue: it reads state2 and writes
            // state1, so the getters feed each other's counters.
            val i = state2 + 109
            state1 = i % 128
            val result: String
            if (i % 2 != 0) {
                result = key
                60 / 0
            } else {
                result = key
            }
            return result
        }
    val kTag: String?
        get() {
            // On the returning path state1 is written twice, so it ends as (state2 + 85) % 128;
            // for example, state2 = 1 gives i = 108 (even), then state1 becomes 108 and then 86.
            var counter = state2
            val i = counter + 107
            state1 = i % 128
            if (i % 2 == 0) {
                val result = tag
                counter += 85
                state1 = counter % 128
                counter % 2
                return result
            }
            throw NullPointerException()
        }

    override fun toString(): String {
        // A null tag, label or value is rendered as the text "null" by string concatenation, and
        // the result always ends with ')'.
        val string = decode(intArrayOf(), "", false)
            .intern() + key + decode(intArrayOf(), "", false).intern() + tag + decode(
            intArrayOf(),
            "",
            false
        ).intern() + label + decode(intArrayOf(), "", false).intern() + value + ')'
        val i = state2 + 61
        state1 = i % 128
        i % 2
        return string
    }

    override fun equals(other: Any?): Boolean {
        val i = state1 + 77
        state2 = i % 128
        i % 2
        if (this === other) {
            return true
        }
        // The is-check also rejects null, because null is not an instance of pingBinder.
        if (other !is pingBinder) {
            return false
        }
        val other2: pingBinder = other
        // Fields are compared in the order key, tag, label, value using !=, which calls equals and
        // treats two nulls as equal; the first mismatch returns false.
        if (key != other2.key) {
            val i2 = state1 + 55
            state2 = i2 % 128
            i2 % 2
            return false
        }
        if (tag != other2.tag) {
            val i2 = state1 + 123
            state2 = i2 % 128
            i2 % 2
            return false
        }
        if (label != other2.label) {
            val i2 = state2 + 87
            state1 = i2 % 128
            i2 % 2
            return false
        }
        // Value is compared last, so once the other three fields match, its equality alone decides
        // the result.
        if (value == other2.value) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // The chain expands to 29791*key + 961*tag + 31*label + value hashes, and Int overflow
        // wraps silently; for example, a key hash of 1 with the other three contributing 0 gives
        // 29791.
        val keyHash = key.hashCode() * 31
        var tagHash = 1
        var valueHash = 0
        if (tag == null) {
            val i = state1 + 55
            state2 = i % 128
            if (i % 2 != 0) {
                tagHash = 0
            }
        } else {
            tagHash = tag.hashCode()
        }
        val withTag = (keyHash + tagHash) * 31
        // A null label contributes 0 to the hash.
        val withLabel = (withTag + (if (label == null) 0 else label.hashCode())) * 31
        if (value == null) {
            val i = state1 + 37
            state2 = i % 128
            i % 2
        } else {
            // A null value leaves valueHash at 0.
            valueHash = value.hashCode()
        }
        return withLabel + valueHash
    }

    companion object {
        private var state1: Int = 0
        private var state2: Int = 1
        private val encodedChars: CharArray = charArrayOf()

        // Decodes an obfuscated string from the encoded character table.
        private fun decode(
            params: IntArray,
            mask: String?,
            reverse: Boolean,
        ): String {
            val bytes = mask?.toByteArray(charset(""))
            synchronized(CharDecodeState.LOCK) {
                // params must hold at least four entries: a start offset into encodedChars, a
                // length, a subtractive shift and a left rotation.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                // With a mask, each output char is twice the stored code minus the previous output
                // char, plus 1 where the mask byte is 1; for example, stored 65 with previous 0
                // and flag 1 gives 131.
                if (bytes != null) {
                    val decoded = CharArray(length)
                    // CharDecodeState.index is a loop counter shared across calls, so it is only
                    // touched while holding CharDecodeState.LOCK.
                    CharDecodeState.index = 0
                    var previous = '\u0000'
                    while (CharDecodeState.index < length) {
                        val index = CharDecodeState.index
                        decoded[index] =
                            if (bytes[index].toInt() == 1) ((chars[index].code shl 1) + 1 - previous.code).toChar() else ((chars[index].code shl 1) - previous.code).toChar()
                        previous = decoded[index]
                        CharDecodeState.index = index + 1
                    }
                    chars = decoded
                }
                // Rotates left by rotation positions; for example, "abcde" with rotation 2 becomes
                // "cdeab", since offset 3 receives "ab" and the front receives "cde".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val offset: Int = length - rotation
                    System.arraycopy(copy, 0, chars, offset, rotation)
                    System.arraycopy(copy, rotation, chars, 0, offset)
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // output.
                if (reverse) {
                    val reversed = CharArray(length)
                    CharDecodeState.index = 0
                    while (CharDecodeState.index < length) {
                        val index = CharDecodeState.index
                        reversed[index] = chars[length - index - 1]
                        CharDecodeState.index = index + 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    CharDecodeState.index = 0
                    while (CharDecodeState.index < length) {
                        val index = CharDecodeState.index
                        // params[2] is the same value as shift, so each code is lowered by shift.
                        chars[index] = (chars[index].code - params[2]).toChar()
                        CharDecodeState.index = index + 1
                    }
                }
                return String(chars)
            }
        }
    }

}
