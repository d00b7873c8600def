package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.util.Pair
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.common.stats.TimeRange

internal class ChannelRecordMapper(
    private val statsByKey: Map<String, Pair<Stats.Type, Collection<TimeRange>>>,
) : Mapper<Any, Any?> {
    companion object {
        private var seedLong = 0L
        private var keyInt = 0
        private var guard = 0
        private var stateSize = 1
        private var keyChar = '\u5457'

        // Decodes an obfuscated string literal.
        private fun decode(first: String, data: String, seed: String, offset: Int, mask: Char): String {
            val seedChars = seed.toCharArray()
            val dataChars = data.toCharArray()
            val firstChars = first.toCharArray()
            return synchronized(ChainCipherState.lock) {
                val state = seedChars.copyOf()
                val carry = firstChars.copyOf()
                state[0] = (state[0].code xor mask.code).toChar()
                carry[2] = (carry[2].code + offset).toChar()
                val length = dataChars.size
                val result = CharArray(length)
                ChainCipherState.position = 0
                while (ChainCipherState.position < length) {
                    val position = ChainCipherState.position
                    val carryIndex = (position + 2) % 4
                    val stateIndex = (position + 3) % 4
                    val product = state[position % 4].code * 32718
                    val carried = carry[carryIndex]
                    val mixed = ((product + carried.code) % 65535).toChar()
                    ChainCipherState.lastValue = mixed
                    carry[stateIndex] = ((state[stateIndex].code * 32718 + carried.code) / 65535).toChar()
                    state[stateIndex] = mixed
                    val index = ChainCipherState.position
                    result[index] = (mixed.code xor dataChars[index].code xor seedLong.toInt() xor keyInt xor keyChar.code).toChar()
                    ChainCipherState.position = index + 1
                }
                String(result)
            }
        }
    }
    private fun restoreId(cursor: Cursor): ChannelRecord? {
        val next = stateSize + 7
        guard = next % 128
        val parity = next % 2
        val sharedPrefName = cursor.getString(0)
        val timestamp = cursor.getString(3)
        return statsByKey[sharedPrefName].let{stat ->
            if (stat == null)  {
                val step = stateSize + 97
                guard = step % 128
                if (step % 2 == 0) {
                    null
                } else {
                    throw NullPointerException()
                }
            }
            else {
                if (stat.second.contains(TimeRange.fromString(timestamp))) {

                    val dataType = stat.first.dataType
                    ChannelRecord(dataType).apply {
                        restore(cursor)
                    }
                }
                else {
                    val step = stateSize + 15
                    guard = step % 128
                    if (step % 2 == 0) {
                        null
                    } else {
                        throw NullPointerException()
                    }
                }
            }
        }
    }
    override fun mapFrom(t: Any): Any? {
        val next = guard + 101
        stateSize = next % 128
        val marker = if (next % 2 == 0) 12 else 70
        val id = restoreId(t as Cursor)
        if (marker != 70) {
            throw ArithmeticException("/ by zero")
        }
        val step = stateSize + 17
        guard = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return id
    }
}
