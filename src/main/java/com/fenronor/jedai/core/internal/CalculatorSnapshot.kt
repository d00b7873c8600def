/*
 * Holds an optional StatsCalculator and an optional size, and builds value-style toString,
 * hashCode and equals from those two fields. Most members also step two companion counters,
 * guardState and guardSeed, which all instances share and which stay in 0..127. The getters and
 * toString check the parity of the new step and either return their value or throw
 * NullPointerException. toString gets its labels from the private decode helper, which runs under
 * TableCipherState.lock.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.ViewConfiguration
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator

class CalculatorSnapshot(
    private val calculator: StatsCalculator?,
    private val size: Long?
) {
    /**
     * Returns calculator only when guardState + 83 is odd. For example, guardState 0 gives 83,
     * which stores 83 in guardSeed and returns; an even step throws instead.
     */
    val calculatorValue: StatsCalculator?
        get() {
            val step = guardState + 83
            guardSeed = step % 128
            if (step % 2 != 0) {
                return calculator
            }
            throw NullPointerException()
        }

    /**
     * With guardState 0 the step is 45, which is odd, so guardSeed becomes 45. The local counter
     * then reaches 0 + 89, which overwrites guardSeed with 89 before size is returned.
     */
    val sizeValue: Long?
        get() {
            var counter = guardState
            val step = counter + 45
            guardSeed = step % 128
            if (step % 2 != 0) {
                val value = size
                counter += 89
                guardSeed = counter % 128
                return value
            }
            throw NullPointerException()
        }

    /**
     * Output order is the first decoded label, calculator, the second decoded label, size, then a
     * closing parenthesis; the two shift arguments come from platform calls.
     */
    override fun toString(): String {
        val text = StringBuilder()
            .append(decode("", null, null, 127 - TextUtils.indexOf("", "", 0, 0)).intern()).append(calculator)
            .append(decode("", null, null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern()).append(size).append(')')
            .toString()
        // Returns the text only when guardSeed + 79 is even, and that step mod 128 replaces
        // guardState either way.
        val step = guardSeed + 79
        guardState = step % 128
        if (step % 2 == 0) {
            return text
        }
        throw NullPointerException()
    }

    /**
     * Computes calculatorHash * 31 + sizeHash, counting a null field as 0. For example, a null
     * calculator with size 5L gives 0 + 5 = 5.
     */
    override fun hashCode(): Int {
        val step = guardState + 125
        guardSeed = step % 128
        var sizeHash = 0
        val result = (calculator?.hashCode() ?: 0) * 31
        if (size == null) {
            val nullStep = guardSeed + 83
            guardState = nullStep % 128
        } else {
            sizeHash = size.hashCode()
        }
        return result + sizeHash
    }

    /**
     * Two snapshots are equal when both fields compare equal with ==, so two all-null snapshots
     * are equal and hash to 0, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = guardSeed + 9
            guardState = step % 128
            return true
        }
        if (other !is CalculatorSnapshot) {
            val step = guardSeed + 125
            guardState = step % 128
            return false
        }
        if (calculator == other.calculator) {
            return size == other.size
        }
        val step = guardState + 43
        guardSeed = step % 128
        return false
    }

    /**
     * Counters and cipher settings here belong to the class, not to an instance, so every snapshot
     * reads and writes the same values.
     */
    companion object {
        // Shared counters consulted by the branch guards.
        private var guardState = 0
        private var guardSeed = 1

        private val cipherOffset = 223
        private val decodeChars = true
        private val cipherTable = charArrayOf()
        private val decodeBytes = true

        // Decodes an encoded text by reading its source back to front through the cipher table.
        private fun decode(byteSource: String?, charSource: String?, codes: IntArray?, shift: Int): String {
            val chars = charSource?.toCharArray()
            val bytes = byteSource?.toByteArray(charset(""))
            synchronized(TableCipherState.lock) {
                val table = cipherTable
                val offset = cipherOffset
                if (decodeBytes) {
                    TableCipherState.length = bytes!!.size
                    val result = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val position = TableCipherState.index
                        val last = TableCipherState.length - 1
                        val current = TableCipherState.index
                        // Position i reads bytes[length - 1 - i]. With length 3, result[0] comes
                        // from bytes[2] and result[2] from bytes[0].
                        result[position] = table[bytes[last - current] + shift] - offset
                        TableCipherState.index = current + 1
                    }
                    return String(result)
                }
                if (decodeChars) {
                    TableCipherState.length = chars!!.size
                    val result = CharArray(TableCipherState.length)
                    TableCipherState.index = 0
                    while (TableCipherState.index < TableCipherState.length) {
                        val position = TableCipherState.index
                        val last = TableCipherState.length - 1
                        val current = TableCipherState.index
                        result[position] = table[chars[last - current].code - shift] - offset
                        TableCipherState.index = current + 1
                    }
                    return String(result)
                }
                TableCipherState.length = codes!!.size
                val result = CharArray(TableCipherState.length)
                TableCipherState.index = 0
                while (TableCipherState.index < TableCipherState.length) {
                    val position = TableCipherState.index
                    val last = TableCipherState.length - 1
                    val current = TableCipherState.index
                    result[position] = table[codes[last - current] - shift] - offset
                    TableCipherState.index = current + 1
                }
                return String(result)
            }
        }
    }
}
