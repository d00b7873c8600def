/*
 * Ties a registration's lifecycle to the primary office: a successful start records the schedule's
 * name, a successful stop clears that name, and availability is always reported. The registration
 * name comes from the companion's unmask routine. That routine runs a grid-based pair substitution
 * followed by a fixed XOR, using shared cipher state held under CipherTables.lock.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import kotlin.math.sign

/**
 * Hands the schedule's name to the primary office whenever the base checks succeed.
 */
class configureCrashReports(
        private val primaryOffice: getPrimaryOffice,
        private val schedule: getJedAISchedule
) : Registration() {

    override fun getName(): String = unmask("", 8 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (ViewConfiguration.getGlobalActionKeyTimeout().sign + 71).toByte()).intern()
    
    override fun start(request: Matchable): Boolean {
        return if (!super.start(request)) {
            false
        } else {
            primaryOffice.record(schedule.getName())
            true
        }
    }
    
    override fun stop(): Boolean {
        // The double negation equals super.stop() == true. With true, the inner test is false and
        // the outer test is true, so the name is cleared; false or null returns false.
        return if ((super.stop() != true) != true) {
            primaryOffice.clearVersion(schedule.getName())
            true
        } else {
            false
        }
    }
    
    override fun isAvailable(): Boolean {
        return true
    }


    companion object {
        private var key: Char = '\u0005'
        private var table: CharArray = charArrayOf()
        /**
         * Decodes len characters from k. An odd trailing character only has offset subtracted, and
         * each pair is handled by the branches below. Every character is then XORed with a
         * constant.
         */
        private fun unmask(k: String, len: Int, offset: Byte): String {
            val k = k.toCharArray()
            synchronized(CipherTables.lock) {
                val v0 = table
                val v1 = key
                val v2 = CharArray(len)
                var index = len
                if ((len and 1) != 0) {
                    --index
                    v2[index] = (k[index].code - offset).toChar()
                }
                if (index > 1) {
                    CipherTables.index = 0
                    while (CipherTables.index < index) {
                        CipherTables.charA = k[CipherTables.index]
                        CipherTables.charB = k[CipherTables.index + 1]
                        // Identical pairs bypass the grid and only have offset subtracted.
                        if (CipherTables.charA == CipherTables.charB) {
                            v2[CipherTables.index] = (CipherTables.charA.code - offset).toChar()
                            v2[CipherTables.index + 1] = (CipherTables.charB.code - offset).toChar()
                        } else {
                            // The grid is key.code wide; with key 5, code 12 gives row 2, column
                            // 2.
                            CipherTables.rowA = CipherTables.charA.code / v1.code
                            CipherTables.colA = CipherTables.charA.code % v1.code
                            CipherTables.rowB = CipherTables.charB.code / v1.code
                            CipherTables.colB = CipherTables.charB.code % v1.code
                            if (CipherTables.colA == CipherTables.colB) {
                                // A shared column moves both rows up one with wrap-around: row 0
                                // becomes (0 + 5 - 1) % 5 = 4.
                                CipherTables.rowA = (CipherTables.rowA + v1.code - 1) % v1.code
                                CipherTables.rowB = (CipherTables.rowB + v1.code - 1) % v1.code
                                v2[CipherTables.index] = v0[CipherTables.rowA * v1.code + CipherTables.colA]
                                v2[CipherTables.index + 1] = v0[CipherTables.rowB * v1.code + CipherTables.colB]
                            } else if (CipherTables.rowA == CipherTables.rowB) {
                                // A shared row moves both columns left one, wrapping the same way.
                                CipherTables.colA = (CipherTables.colA + v1.code - 1) % v1.code
                                CipherTables.colB = (CipherTables.colB + v1.code - 1) % v1.code
                                v2[CipherTables.index] = v0[CipherTables.rowA * v1.code + CipherTables.colA]
                                v2[CipherTables.index + 1] = v0[CipherTables.rowB * v1.code + CipherTables.colB]
                            } else {
                                // Otherwise the two characters swap columns, taking the opposite
                                // corners of their rectangle.
                                v2[CipherTables.index] = v0[CipherTables.rowA * v1.code + CipherTables.colB]
                                v2[CipherTables.index + 1] = v0[CipherTables.rowB * v1.code + CipherTables.colA]
                            }
                        }
                        CipherTables.index += 2
                    }
                }
                (0 until len).forEach { x ->
                    v2[x] = (v2[x].code xor 0x359a).toChar()
                }
                return String(v2)
            }
        }
    }
}
