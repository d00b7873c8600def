/*
 * Provides small timing helpers: the average duration of a list of items and a millisecond
 * difference in whole seconds. A private decoder shares ChainCipherState's lock and fields and
 * uses the same chained step as ScheduledClientTask.
 */
package com.fenronor.jedai.core.internal

object StatisticsUtils {
    private var version = 0
    private var seed: Long = 0
    private var marker: Char = '\u78ef'

    @JvmStatic
    fun averageDuration(taggedEvents: List<TimedItem?>): Double {
        // Every element must be non-null because of !!. The divisor is at least 1, so an empty
        // list returns 0.0 rather than NaN, and durations 2 and 4 give 3.0.
        var total = 0.0
        for (event in taggedEvents) {
            total += event!!.duration.toDouble()
        }
        return total / taggedEvents.size.coerceAtLeast(1)
    }

    @JvmStatic
    fun elapsedSeconds(startInMs: Long, endInMs: Long): Long {
        // Integer division truncates toward zero: 2999 ms gives 2, and an end 1500 ms before the
        // start gives -1.
        return (endInMs - startInMs) / 1000L
    }

    // Decodes an obfuscated string with a chained state cipher over the key and state arrays
    private fun decodeString(s: String?, s1: String?, s2: String?, i: Int, c: Char): String {
        val a = s2?.toCharArray()
        val b = s1?.toCharArray()
        val state = s?.toCharArray()
        // This is the same step as ScheduledClientTask's decoder, but the XOR mask comes from this
        // object's version, seed and marker fields.
        synchronized(ChainCipherState.lock) {

            val seg0 = a!!.clone()
            val positional = state!!.clone()
            seg0[0] = (c.code xor seg0[0].code).toChar()
            positional[2] = (positional[2].code + i).toChar()

            val length = b!!.size
            val decoded = CharArray(length)

            ChainCipherState.index = 0
            while (ChainCipherState.index < length) {
                val index: Int = ChainCipherState.index
                val idxState: Int = (index + 2) % 4
                val idxSeed: Int = (index + 3) % 4

                val sl = seg0[index % 4].code * 32718
                val s_dec = positional[idxState]
                val next = ((sl + s_dec.code) % 65535).toChar()
                ChainCipherState.lastChar = next
                positional[idxSeed] = ((seg0[idxSeed].code * 32718 + s_dec.code) / 65535).toChar()
                seg0[idxSeed] = next

                val current = ChainCipherState.index
                decoded[current] = (
                        next.code.toLong() xor b[current].code.toLong() xor seed
                                xor version.toLong() xor marker.code.toLong()
                        ).toInt().toChar()
                ChainCipherState.index = current + 1
            }
            return String(decoded)
        }
    }
}
