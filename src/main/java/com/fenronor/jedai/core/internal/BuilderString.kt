/*
 * Produces a text summary that joins two decoded fragments with the number of stored locations and
 * the seed. invoke and buildSummary advance two shared counters modulo 128 in turn and use their
 * parity to decide whether to return or throw. decodeChars builds each fragment from the embedded
 * data table, holding CipherLock while it does so.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.location.Location
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

internal class BuilderString(private val locations: List<Location>, private val seed: Long) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        // From the initial counters the first call runs: step 34 sets controlCounter to 34,
        // buildSummary computes 51 (odd, so it returns) and stores 51, then nextStep is 102, which
        // is even, so the summary is returned.
        val step = controlState + 33
        controlCounter = step % 128
        val summary = buildSummary()
        val nextStep = controlState + 51
        controlCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            return summary
        }
        throw NullPointerException()
    }

    private fun buildSummary(): String {
        // Each fragment's start, key and length come from platform calls with fixed arguments; the
        // fragments are interned and then joined with locations.size and seed.
        val summary = decodeChars(
            View.combineMeasuredStates(0, 0),
            Color.alpha(0).toChar(),
            40 - KeyEvent.getModifierMetaStateMask().toByte()
        ).intern() + locations.size + decodeChars(
            40 - TextUtils.lastIndexOf("", '0', 0, 0),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7584).toChar(),
            21 - TextUtils.getTrimmedLength(""),
        ).intern() + seed
        val step = controlCounter + 17
        controlState = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("divide by zero")
        }
        return summary
    }

    companion object {

        // Counters that drive the obfuscated branch selection.
        private var controlCounter = 0
        private var controlState = 1

        private const val key = 7454775469875976228L
        private val data = charArrayOf()

        // XOR-decodes a run of characters from the embedded data.
        private fun decodeChars(size: Int, xorKey: Char, startIndex: Int): String {
            synchronized(CipherLock.lock) {
                // The third argument is the output length; each output char is data[size + i] XOR
                // the low 32 bits of i * key XOR xorKey.
                val result = CharArray(startIndex)
                // CipherLock.index is a shared loop counter, so the lock keeps concurrent decodes
                // from interleaving it.
                CipherLock.index = 0
                while (CipherLock.index < startIndex) {
                    result[CipherLock.index] = (data[size + CipherLock.index].code xor (CipherLock.index * key).toInt() xor xorKey.code).toChar()
                    CipherLock.index++
                }
                return String(result)
            }
        }
    }
}
