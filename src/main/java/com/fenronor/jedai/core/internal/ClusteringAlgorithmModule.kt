/*
 * Serves the stored visits for a time range: query delegates to fetchVisits, which loads the range
 * from the injected TimeRangeSource and returns the list as loaded. Both methods step the counters
 * version2 and state2, which are kept in the companion object and shared by every instance. The
 * parity of these counters selects the branch in fetchVisits and the return check in query.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.VisitModel

/**
 * Internal facade for visits, returns the [List] of [VisitModel] of a given time range.
 */
class ClusteringAlgorithmModule(private val source: TimeRangeSource<List<VisitModel>>) : TimeRangeQuery {

    /**
     * While version2 is even, step = version2 + 33 is odd, so the first branch loads the visits
     * and returns them. For example, version2 0 gives step 33 and state2 33.
     */
    private fun fetchVisits(from: Long, to: Long): List<VisitModel> {
        val step: Int = version2 + 33
        state2 = step % 128
        if (step % 2 != 0) {
            val visits: List<VisitModel> = source.load(from, to)
            // The value stored in version2 here is replaced by query right after this method
            // returns. state2, which query reads next, is the value that matters.
            val next: Int = state2 + 3
            version2 = next % 128
            next % 2
            return visits
        }
        source.load(from, to)
        throw NullPointerException()
    }

    /**
     * Returns the visits of the given time range.
     */
    override fun query(from: Long, to: Long): List<VisitModel> {
        // The state2 set here is overwritten by fetchVisits before anything reads it.
        val step: Int = version2 + 113
        state2 = step % 128
        step % 2
        val visits: List<VisitModel> = fetchVisits(from, to)
        // state2 holds version2 + 33 from fetchVisits, so next is version2 + 78 and version2 moves
        // by 78 mod 128: 0, 78, 28, 106, and so on. It stays even, so next is even and the visits
        // are returned.
        val next: Int = state2 + 45
        version2 = next % 128
        return if (next % 2 == 0) visits else throw NullPointerException()
    }

    companion object {
        private var useChars: Boolean = true
        private var state2: Int = 1
        private var charOffset: Int = 145
        private var version2: Int = 0
        private var table: CharArray = charArrayOf()
        private var useBytes: Boolean = true

        private fun decode(bytesSrc: String?, charsSrc: String?, intsSrc: IntArray?, offset: Int): String {
            val chars: CharArray? = charsSrc?.toCharArray()
            val bytes: ByteArray? = bytesSrc?.toByteArray(charset = Charsets.ISO_8859_1)
            val decoded: String = synchronized(DecodeState3.lock) {
                val lookup: CharArray = table
                val charOff: Int = charOffset

                if (useBytes) {
                    DecodeState3.length = bytes!!.size
                    val out = CharArray(DecodeState3.length)
                    DecodeState3.pos = 0

                    while (DecodeState3.pos < DecodeState3.length) {
                        val pos: Int = DecodeState3.pos
                        out[pos] = (lookup[bytes[DecodeState3.length - 1 - pos] + offset].code - charOff).toChar()
                        DecodeState3.pos = pos + 1
                    }

                    return@synchronized String(out)
                } else if (useChars) {
                    DecodeState3.length = chars!!.size
                    val out = CharArray(DecodeState3.length)
                    DecodeState3.pos = 0

                    while (DecodeState3.pos < DecodeState3.length) {
                        val pos: Int = DecodeState3.pos
                        out[pos] = (lookup[chars[DecodeState3.length - 1 - pos].code - offset].code - charOff).toChar()
                        DecodeState3.pos = pos + 1
                    }

                    return@synchronized String(out)
                } else {
                    DecodeState3.length = intsSrc!!.size
                    val out = CharArray(DecodeState3.length)
                    DecodeState3.pos = 0

                    while (DecodeState3.pos < DecodeState3.length) {
                        val pos: Int = DecodeState3.pos
                        out[pos] = (lookup[intsSrc[DecodeState3.length - 1 - pos] - offset].code - charOff).toChar()
                        DecodeState3.pos = pos + 1
                    }

                    return@synchronized String(out)
                }
            }
            return decoded
        }
    }
}
