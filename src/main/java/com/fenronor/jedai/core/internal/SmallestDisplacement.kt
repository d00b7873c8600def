/*
 * Holds two strings plus a fixed duration and gives them value semantics. The getters return the
 * stored strings, equals compares both strings, hashCode mixes both strings with the fixed
 * duration, and toString interleaves decoded labels with the values. Every member also steps the
 * companion counter and state, which all instances share, so calls from several threads touch the
 * same fields.
 */
package com.fenronor.jedai.core.internal

class SmallestDisplacement(
    private val firstValue: String, private val secondValue: String,
) {
    private val durationValue: Long = 46656000000L

    val first: String
        get() {
            val step = counter + 121
            var next = step % 128
            state = next
            if (step % 2 == 0) {
                val value = firstValue
                next += 5
                counter = next % 128
                return value
            }
            throw NullPointerException()
        }

    val duration: Long
        get() {
            val step = counter + 77
            state = step % 128
            if (step % 2 == 0) {
                return 46656000000L
            }
            throw NullPointerException()
        }

    val second: String
        get() {
            var current = counter
            val step = current + 51
            state = step % 128
            if (step % 2 == 0) {
                val value = secondValue
                current += 87
                state = current % 128
                return value
            }
            throw NullPointerException()
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = counter + 117
            state = step % 128
            return step % 2 == 0
        }

        // The choice between 42 and 37 reduces to a type check: any other that is not a
        // SmallestDisplacement, null included, returns false.
        if ((if (other !is SmallestDisplacement) 42 else 37) != 37) {
            val step = state + 31
            counter = step % 128
            return false
        }

        val displacement = other as SmallestDisplacement
        if (firstValue != displacement.firstValue) {
            return false
        }

        // Both strings are compared by content, so two distinct instances holding equal firstValue
        // and secondValue are equal.
        return (if (secondValue != displacement.secondValue) 0 else 1) == 1
    }

    public override fun hashCode(): Int {
        val step = counter + 83
        state = step % 128
        // This is a 31-multiplier fold, ((h(first) * 31) + h(second)) * 31 + h(duration), so
        // instances that equals treats as equal get equal hashes. Long.hashCode xors the high and
        // low 32 bits together.
        val hash = (firstValue.hashCode() * 31 + secondValue.hashCode()) * 31 + java.lang.Long.hashCode(46656000000L)
        val next = state + 19
        counter = next % 128
        if (next % 2 != 0) {
            return hash
        }
        throw ArithmeticException("/ by zero")
    }

    public override fun toString(): String {
        // The decoded pieces go before, between and after the two strings, and the text ends with
        // the duration digits and a closing parenthesis.
        val text = "${decode(intArrayOf(), "", true).intern()}$firstValue${decode(intArrayOf(), "", true).intern()}$secondValue${decode(intArrayOf(), "", false).intern()}${46656000000L})"
        val step = counter + 17
        state = step % 128
        return text
    }

    private companion object {
        var counter = 1
        var state = 0
        val encoded = CharArray(0)

        /**
         * Decodes a slice of [encoded] described by [parts] (offset, length, shift, rotation),
         * using [source] bytes as a bit mask and optionally reversing the result.
         */
        fun decode(parts: IntArray, source: String?, reverse: Boolean): String {
            // source is turned into bytes before the lock is taken. A null source skips the
            // bit-mask pass entirely.
            val bytes = source?.toByteArray(charset(""))
            synchronized(ShiftDecodeState.lock) {
                // parts must hold at least four entries, and offset plus length must fall within
                // encoded, otherwise arraycopy throws.
                val offset = parts[0]
                val length = parts[1]
                val shift = parts[2]
                val rotation = parts[3]
                var chars = CharArray(length)
                System.arraycopy(encoded, offset, chars, 0, length)
                if (bytes != null) {
                    val result = CharArray(length)
                    ShiftDecodeState.index = 0
                    var previous = '\u0000'
                    while (true) {
                        val index = ShiftDecodeState.index
                        if (index >= length) {
                            break
                        }
                        if (bytes[index] == 1.toByte()) {
                            // Each output char is twice the input char, plus 1 when the matching
                            // byte is 1, minus the previous output char. For example 'a' (97) with
                            // byte 1 after 'b' (98) gives 194+1-98 = 97. Each char therefore
                            // depends on every char before it, and bytes must be at least length
                            // long.
                            result[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            result[index] = ((chars[index].code shl 1) - previous.code).toChar()
                        }
                        previous = result[index]
                        ShiftDecodeState.index = index + 1
                    }
                    chars = result
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // This rotates left by rotation places: with length 5 and rotation 2, 'abcde'
                    // becomes 'cdeab'.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after the rotation, and swapping the two steps would give a
                // different result.
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftDecodeState.index = 0
                    while (true) {
                        val index = ShiftDecodeState.index
                        if (index >= length) {
                            break
                        }
                        reversed[index] = chars[length - index - 1]
                        ShiftDecodeState.index = index + 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    ShiftDecodeState.index = 0
                    while (true) {
                        val index = ShiftDecodeState.index
                        if (index >= length) {
                            break
                        }
                        // Every char is lowered by the shift amount in parts[2], so with shift 3
                        // 'd' becomes 'a'.
                        chars[index] = (chars[index].code - parts[2]).toChar()
                        ShiftDecodeState.index = index + 1
                    }
                }
                return String(chars)
            }
        }
    }
}
