/*
 * Serves the stored positions for a time range: query calls fetchPositions, which asks the
 * injected TimeRangeSource for that range and hands the list back as loaded. Both methods also
 * update the counters version and state, which live in the companion object and so are shared by
 * every instance. The parity of these counters picks the branches inside fetchPositions.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.LocationModel

/**
 * Provides the positions of a given time range.
 */
class ClusteringAlgorithm(private val source: TimeRangeSource<List<LocationModel>>) : TimeRangeQuery {

    /**
     * The positions are loaded through source.load once on either branch. While version is even,
     * step = version + 19 is odd, so the else branch runs, and next = version + 101 is odd, so the
     * list is returned. For example, version 0 gives step 19 and next 101.
     */
    private fun fetchPositions(from: Long, to: Long): List<LocationModel> {
        val step: Int = version + 19
        state = step % 128
        val positions: List<LocationModel>
        if (step % 2 == 0) {
            positions = source.load(from, to)
            // always throws ArithmeticException
            57 / 0
        } else {
            positions = source.load(from, to)
        }
        val next: Int = version + 101
        state = next % 128
        return if (next % 2 != 0) positions else throw NullPointerException()
    }

    /**
     * Returns the positions of the given time range.
     */
    override fun query(from: Long, to: Long): List<LocationModel> {
        val step: Int = version + 25
        state = step % 128
        step % 2
        val positions: List<LocationModel> = fetchPositions(from, to)
        // fetchPositions last set state to version + 101, so version becomes version + 130 mod
        // 128, a step of 2. From 0 it runs 0, 2, 4, … 126, 0 and stays even, which keeps
        // fetchPositions on its returning path.
        val next: Int = state + 29
        version = next % 128
        next % 2
        return positions
    }

    companion object {
        private var xorKey: Int = 0
        private var state: Int = 1
        private var longKey: Long = 0L
        private var version: Int = 0
        private var charKey: Char = '\u9562'

        private fun decode(keyB: String, data: String, keyA: String, shift: Int, seed: Char): String {
            val keyAChars: CharArray = keyA.toCharArray()
            val dataChars: CharArray = data.toCharArray()
            val keyBChars: CharArray = keyB.toCharArray()
            synchronized(ProtocolState.lock) {
                val mixA: CharArray = keyAChars.clone()
                val mixB: CharArray = keyBChars.clone()
                mixA[0] = (seed.code xor mixA[0].code).toChar()
                mixB[2] = mixB[2] + shift
                val length: Int = dataChars.size
                val out = CharArray(length)
                ProtocolState.index = 0
                while (ProtocolState.index < length) {
                    val index: Int = ProtocolState.index
                    val second: Int = (index + 2) % 4
                    val third: Int = (index + 3) % 4
                    val carry: Char = mixB[second]
                    val next: Char = ((mixA[index % 4].code * 32718 + carry.code) % 65535).toChar()
                    ProtocolState.last = next
                    mixB[third] = ((mixA[third].code * 32718 + carry.code) / 65535).toChar()
                    mixA[third] = next
                    out[index] = (next.code.toLong() xor dataChars[index].code.toLong() xor longKey xor (xorKey
                        .toLong()) xor (charKey.code.toLong())).toInt().toChar()
                    ProtocolState.index = index + 1
                }
                return String(out)
            }
        }
    }
}
