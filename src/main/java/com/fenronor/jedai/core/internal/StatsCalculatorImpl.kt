/*
 * Returns one PARTIAL_DEPLOYMENT stats result whose value is a 0..99 bucket taken from the tail of
 * the report user id. The database and time range are ignored. The key for looking up that id is
 * rebuilt by the companion's XOR decoder.
 */
package com.fenronor.jedai.core.internal

import android.util.Base64
import android.view.ViewConfiguration
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.stats.Stats
import com.fenronor.jedai.core.api.JedAIApiInternal
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator
import java.math.BigInteger

class StatsCalculatorImpl(
    private val api: JedAIApiInternal
) : StatsCalculator {

    private  fun getReport(): List<StatsResult> {
        val userId = api.reportIDCreator.getReportUserId(decode(
            "",
            37181 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        ).intern(), true)
        // The id must have at least 8 chars, or substring throws; 8 Base64 chars decode to at most
        // 6 bytes.
        val userTail = userId.substring(userId.length - USER_ID_TAIL_LENGTH)
        val bytes = userTail.toByteArray()
        val decoded = Base64.decode(bytes, 0)
        val biginteger = BigInteger(decoded)
        // BigInteger reads the bytes as big-endian two's complement, and toInt keeps the low 32
        // bits. The mask then gives 0..4095 even for negative values; for example, 4095 % 100
        // yields 95.
        val intBigInt = biginteger.toInt()
        val hazPart = (intBigInt and 0xFFF) % 100
        return listOf(StatsResult(ColumnValue(Stats.Type.PARTIAL_DEPLOYMENT,null, 0.toDouble(), hazPart)))
    }

    override fun calculate(
        db: JedAiDatabaseHelper,
        type: Stats.Type,
        start: StatsNode,
        end: StatsNode
    ): List<StatsResult> {
        // Every argument is ignored, so each call returns the same result for a given user id.
        return getReport()
    }
    companion object {
        private const val XOR_KEY = -4574840000850266184L
        private const val USER_ID_TAIL_LENGTH = 8

        // Decodes an obfuscated string literal using the shared counter state.
        private fun decode(str: String, key: Int): String {
            val chars = str.toCharArray()
            return synchronized(ProtocolCounters.lock) {
                ProtocolCounters.shift = key
                val result = CharArray(chars.size)
                ProtocolCounters.index = 0
                while (ProtocolCounters.index < chars.size) {
                    val pos = ProtocolCounters.index
                    // Each char is XORed with key*pos and with XOR_KEY, then truncated to 16 bits;
                    // at pos 0, only XOR_KEY changes it.
                    result[pos] = (chars[pos].code.toLong() xor (ProtocolCounters.shift * pos).toLong() xor XOR_KEY)
                        .toInt().toChar()
                    ProtocolCounters.index++
                }
                String(result)
            }
        }
    }
}
