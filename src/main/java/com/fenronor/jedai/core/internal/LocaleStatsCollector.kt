/*
 * Reports the device's system locale list as stats: whether more than one locale is set, how many
 * there are, and the language and country of the first locale and, when present, the second, each
 * lowercased. calculate reads the list from the system Resources configuration and ignores its
 * database helper, type and node range, so every call yields the same rows for the current
 * settings. When a locale slot is null, the text built by getVersion from the packed int array
 * stands in. getVersion runs under CipherUtil.lock because it works through CipherUtil's shared
 * index and left/right fields.
 */
package com.fenronor.jedai.core.internal

import android.content.res.Resources
import android.graphics.Color
import androidx.core.os.ConfigurationCompat
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.stats.Stats.Type
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator

internal class LocaleStatsCollector : StatsCalculator {
    override fun calculate(
        dbHelper: JedAiDatabaseHelper,
        type: Type,
        startFrom: StatsNode,
        endOn: StatsNode
    ): List<StatsResult> {
        // Locale list in the user's preference order; index 0 is the primary locale.
        val build = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        // partialRegister works out to 7: Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, and
        // -16777209 minus that is 7. intern() returns the pooled instance, so repeated calls share
        // one String.
        val fallback =
            getVersion(intArrayOf(-1041798073, 969908910, -35142088, 1474229942), -16777209 - Color.rgb(0, 0, 0))
                .intern()
        // Always four rows; MULTILINGUAL holds "true" or "false" as text while LANGUAGES_NUMBER
        // carries the count in the int field. With an empty list get(0) is null, so both primary
        // rows take the fallback.
        val entries = mutableListOf(
            StatsResult(
                ColumnValue(
                    Type.MULTILINGUAL,
                    (build.size() > 1).toString(), 0.0, 0
                )
            ),
            StatsResult(ColumnValue(Type.LANGUAGES_NUMBER, null, 0.0, build.size())),
            StatsResult(
                ColumnValue(
                    Type.MAIN_KEYBOARD_LANGUAGE,
                    build.get(0)?.language?.lowercase() ?: fallback, 0.0, 0
                )
            ),
            StatsResult(
                ColumnValue(
                    Type.MAIN_KEYBOARD_COUNTRY,
                    build.get(0)?.country?.lowercase() ?: fallback, 0.0, 0
                )
            )
        )
        // Second-locale rows are added only when a second locale exists, so the result has either
        // four or six entries.
        if (build.size() > 1) {
            entries.add(StatsResult(ColumnValue(Type.SECOND_KEYBOARD_LANGUAGE,
                build.get(1)?.language?.lowercase() ?: fallback, 0.0, 0)))
            entries.add(StatsResult(
                ColumnValue(
                    Type.SECOND_KEYBOARD_COUNTRY,
                    build.get(1)?.country?.lowercase() ?: fallback, 0.0, 0
                )))
        }
        return entries
    }

    companion object {
        /**
         * Turns each pair of ints in cipherData into four chars and returns the first
         * partialRegister of them; cipherData needs an even length, or reading index + 1 goes out
         * of bounds. Example: four ints fill an eight-char buffer, of which the call above keeps
         * seven.
         */
        private fun getVersion(cipherData: IntArray, partialRegister: Int): String {
            synchronized(CipherUtil.lock) {
                val cipher = CharArray(2 * 2)
                val buffer = CharArray(2 * cipherData.size)
                // Works on a copy, so whatever keySchedule does to the array never reaches the
                // shared keys.
                val keys = keys.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < cipherData.size) {
                    // Splitting each int into high and low 16-bit chars and joining them again
                    // gives back the same int as left or right.
                    cipher[0] = (cipherData[CipherUtil.index] ushr 16).toChar()
                    cipher[1] = (cipherData[CipherUtil.index]).toChar()
                    cipher[2] = (cipherData[CipherUtil.index + 1] ushr 16).toChar()
                    cipher[3] = (cipherData[CipherUtil.index + 1]).toChar()
                    CipherUtil.left = (cipher[0].code shl 16) + cipher[1].code
                    CipherUtil.right = (cipher[2].code shl 16) + cipher[3].code
                    CipherUtil.keySchedule(keys)
                    // Sixteen rounds: XOR left with round key i, XOR right with sbox of the new
                    // left, then swap the halves.
                    for (i in 0..15) {
                        CipherUtil.left = CipherUtil.left xor keys[i]
                        CipherUtil.right = CipherUtil.right xor CipherUtil.sbox(CipherUtil.left)
                        val tmp = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = tmp
                    }
                    // Undoes the last round's swap before keys 16 and 17 are applied, so keys must
                    // hold at least 18 entries.
                    val tmp = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = tmp;
                    CipherUtil.right = CipherUtil.right xor keys[16]
                    CipherUtil.left = CipherUtil.left xor keys[17]
                    cipher[0] = (CipherUtil.left ushr 16).toChar()
                    cipher[1] = (CipherUtil.left).toChar()
                    cipher[2] = (CipherUtil.right ushr 16).toChar()
                    cipher[3] = (CipherUtil.right).toChar()
                    // keySchedule runs once before and once after each block, both times on the
                    // same copy.
                    CipherUtil.keySchedule(keys)
                    // The block at index i writes chars 2i to 2i+3, so consecutive blocks fill the
                    // buffer without gaps.
                    buffer[CipherUtil.index * 2] = cipher[0]
                    buffer[CipherUtil.index * 2 + 1] = cipher[1]
                    buffer[CipherUtil.index * 2 + 2] = cipher[2]
                    buffer[CipherUtil.index * 2 + 3] = cipher[3]
                    // Advances by two ints, one 64-bit block, per pass.
                    CipherUtil.index += 2
                }
                return String(buffer, 0, partialRegister)
            }
        }

        private val keys = intArrayOf(
            1031648963, 185251773, 617751053, -2031350748, 967780890, -1161951668, 568980796,
            -964546307, -1608088539, 1463208860, -1891889071, -1586560740, -726405454, -743348247,
            1119308397, 191884860, 456542549, -745252101
        )
    }
}
