/*
 * Turns a listener state snapshot into a ListenerStateRecord stamped with the current time:
 * mapFrom delegates to the private buildRecord extension and returns its result. The record takes
 * the snapshot details' source, name, group and label, zero for its second and fourth fields, and
 * empty strings for its last two. The companion counters getIndex and clearIndex are stepped
 * modulo 128 around each call, but nothing in this class branches on them. The companion's decrypt
 * processes text two chars at a time under a shared lock before the record is built.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.core.common.SystemTime

class ListenerStateMapper(private val systemTime: SystemTime) : Mapper<ListenerStates.Snapshot, ListenerStateRecord> {

    override fun mapFrom(snapshot: ListenerStates.Snapshot): ListenerStateRecord {
        // On the first call getIndex becomes (1 + 107) % 128 = 108. buildRecord then sets
        // clearIndex to (108 + 91) % 128 = 71, so the later step leaves getIndex at (71 + 97) %
        // 128 = 40.
        getIndex = (clearIndex + 107) % 128
        val record = snapshot.buildRecord()
        getIndex = (clearIndex + 97) % 128
        return record
    }

    private fun ListenerStates.Snapshot.buildRecord(): ListenerStateRecord {
        // Decodes the checked parameter name; the result is not used
        decrypt("", 5 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
        // The first field is one time reading and the third is a separate reading shifted by the
        // timezone offset, so the two can differ by the time that passes between the calls.
        val result: ListenerStateRecord =
            ListenerStateRecord(
                systemTime.currentTimeMillis(),
                0L,
                systemTime.currentTimeMillis() + systemTime.currentTimezoneOffset,
                0L,
                details.source,
                details.name,
                details.group(),
                details.label(),
                "",
                ""
            )
        clearIndex = (getIndex + 91) % 128
        return result
    }

    private companion object {
        // Call counters
        var getIndex = 0
        var clearIndex: Int = 1
        var xorKeyA: Char = '\uFA2D'
        var xorKeyB: Char = '\u7796'
        var xorKeyC: Char = '\uE92A'
        var xorKeyD: Char = '\u9861'

        // Decodes char pairs with a 16-round block cipher keyed by the four chars above
        @JvmStatic
        fun decrypt(text: String, size: Int): String {
            val stringData = text.toCharArray()
            // The read position lives in the shared PairDecoderState, and the lock keeps
            // concurrent calls from moving each other's position.
            synchronized(PairDecoderState.lock) {
                val result = CharArray(stringData.size)
                PairDecoderState.pos = 0
                val pair = CharArray(2)
                // The loop reads two chars per pass, so a text of odd length throws
                // ArrayIndexOutOfBoundsException at the second read. The size passed in then cuts
                // the result and must not exceed the text length.
                while (PairDecoderState.pos < stringData.size) {
                    pair[0] = stringData[PairDecoderState.pos]
                    pair[1] = stringData[PairDecoderState.pos + 1]
                    // sumOfDeltas starts at 58224 and drops by 0x9e37 after each of the 16 rounds.
                    // Each round updates the second char from the first, then the first from the
                    // new second, and toChar keeps only the low 16 bits of each result.
                    var sumOfDeltas = 58224
                    for (i in 0 until 16) {
                        pair[1] =
                            (pair[1].code - ((pair[0].code + sumOfDeltas) xor (pair[0].code shl 4) + xorKeyB.code xor (pair[0].code ushr 5) + xorKeyD.code)).toChar()
                        pair[0] = (pair[0].code - ((pair[1].code + sumOfDeltas) xor (pair[1].code shl 4) + xorKeyC.code xor (pair[1].code ushr 5) + xorKeyA.code)).toChar()
                        sumOfDeltas -= 0x9e37
                    }
                    result[PairDecoderState.pos] = pair[0]
                    result[PairDecoderState.pos + 1] = pair[1]
                    PairDecoderState.pos += 2
                }
                return String(
                    result,
                    0,
                    size
                )
            }
        }
    }
}
