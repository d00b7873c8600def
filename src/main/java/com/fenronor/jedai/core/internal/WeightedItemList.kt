/*
 * Holds a list of ListItem together with a Double weight and a String label, with value equality
 * over all three fields. equals, hashCode and toString all use the same three fields, and toString
 * builds its text around separators produced by decodeString. The getters and the Any overrides
 * also update guardA and guardB, companion counters shared by every instance.
 */
package com.fenronor.jedai.core.internal

import android.view.View
import android.view.ViewConfiguration

/**
 * A list of items together with a weight and a label.
 */
class WeightedItemList(
    private val items: List<ListItem>, private val weight: Double, private val label: String
) {
    fun label(): String {
        val i = guardA + 97
        guardB = i % 128
        val i2 = guardA + 51
        guardB = i2 % 128
        return label
    }

    fun items(): List<ListItem> {
        val i = guardB + 17
        guardA = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return items
    }

    fun weight(): Double {
        val i = guardB + 19
        guardA = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return weight
    }

    override fun equals(other: Any?): Boolean {
        // Fields are checked in the order items, weight, label, returning false at the first
        // mismatch.
        if (this === other) {
            return true
        }
        if (other !is WeightedItemList) {
            return false
        }
        if (items != other.items) {
            val i = guardA + 59
            guardB = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        // Double.compare, unlike ==, treats two NaN weights as equal and tells 0.0 from -0.0,
        // which matches Double.hashCode used in hashCode below.
        if (java.lang.Double.compare(weight, other.weight) != 0) {
            return false
        }
        if (label != other.label) {
            val i = guardB + 91
            guardA = i % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = guardA + 9
        guardB = i % 128
        // Combines the three field hashes with multiplier 31, so objects equal under equals hash
        // alike; field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        val result = (items.hashCode() * 31 + weight.hashCode()) * 31 +
                label.hashCode()
        val i2 = guardB + 119
        guardA = i2 % 128
        return result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // Separators from decodeString come before items, weight and label, and the text ends with
        // a closing parenthesis.
        stringBuilder.append(decodeString(intArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 25).intern())
            .append(items)
            .append(decodeString(intArrayOf(), 17 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
            .append(weight)
            .append(decodeString(intArrayOf(), 22 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
            .append(label)
            .append(')')
        val text = stringBuilder.toString()
        val i = guardB + 53
        guardA = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }
    companion object {
        private var guardA = 1
        private var guardB = 0
        /**
         * Key table for decodeString; each call works on a clone, so this array stays as it is
         * whatever is done to the copy.
         */
        private var tableInts = intArrayOf()

        // Decodes a string stored as pairs of 32-bit blocks
        private fun decodeString(data: IntArray, length:Int): String {
            var buf: CharArray
            // CipherUtil keeps index, left and right as shared fields, so the lock keeps
            // concurrent decodes from mixing their state.
            synchronized(CipherUtil.lock) {
                val tmp = CharArray(4)
                // Each pair of Ints is one 64-bit block that decodes to four chars, so buf holds
                // twice as many chars as data has Ints.
                buf = CharArray(data.size shl 1)
                val table = tableInts.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < data.size) {
                    tmp[0] = (data[CipherUtil.index] shr 16).toChar()
                    tmp[1] = data[CipherUtil.index].toChar()
                    tmp[2] = (data[CipherUtil.index + 1] shr 16).toChar()
                    tmp[3] = data[CipherUtil.index + 1].toChar()
                    // Splitting each Int into high and low 16-bit chars and joining them again
                    // yields the same two 32-bit halves, left and right.
                    CipherUtil.left = (tmp[0].code shl 16) + tmp[1].code
                    CipherUtil.right = (tmp[2].code shl 16) + tmp[3].code
                    CipherUtil.prepareKeys(table)
                    // Sixteen rounds: left is XORed with table[i], right with mix(left), then the
                    // three XORs swap left and right.
                    for (i in 0..15) {
                        CipherUtil.left = CipherUtil.left xor table[i]
                        CipherUtil.right = CipherUtil.right xor CipherUtil.mix(CipherUtil.left)
                        CipherUtil.left = CipherUtil.left xor CipherUtil.right
                        CipherUtil.right = CipherUtil.left xor CipherUtil.right
                        CipherUtil.left = CipherUtil.left xor CipherUtil.right
                    }
                    // Undoes the swap from the last round before the final XOR with table[16] and
                    // table[17], so the key table needs at least 18 entries.
                    CipherUtil.left = CipherUtil.left xor CipherUtil.right
                    CipherUtil.right = CipherUtil.left xor CipherUtil.right
                    CipherUtil.left = CipherUtil.left xor CipherUtil.right

                    CipherUtil.right = CipherUtil.right xor table[16]
                    CipherUtil.left = CipherUtil.left xor table[17]
                    // ushr splits each half into chars without sign extension, high half first.
                    tmp[0] = (CipherUtil.left ushr 16).toChar()
                    tmp[1] = CipherUtil.left.toChar()
                    tmp[2] = (CipherUtil.right ushr 16).toChar()
                    tmp[3] = CipherUtil.right.toChar()
                    CipherUtil.prepareKeys(table)
                    buf[CipherUtil.index shl 1] = tmp[0]
                    buf[(CipherUtil.index shl 1) + 1] = tmp[1]
                    buf[(CipherUtil.index shl 1) + 2] = tmp[2]
                    buf[(CipherUtil.index shl 1) + 3] = tmp[3]
                    // Moves on by two Ints, which is four chars of output.
                    CipherUtil.index += 2
                }
            }
            // Only the first length chars are kept, dropping padding from the last block.
            return String(buf, 0, length)
        }
    }
}
