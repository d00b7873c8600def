/*
 * Extends BaseComponent with the given dependency and carries a private string decoder over a
 * companion character table. The decoder runs under CipherTables.lock because its pair index and
 * its row and column scratch values live in shared CipherTables fields, not in locals.
 */
package com.fenronor.jedai.core.internal

class BaseGmsClient(dependency: ComponentDependency) : BaseComponent(dependency) {

    companion object {

        private var chars = CharArray(0)

        private var marker: Char = '\u0004'
    }


    // Digraph substitution over the character table, followed by an XOR mask on every char.
    private fun decode(start: String?, attempts: Int, island: Byte): String {
        val helper = start?.toCharArray()
        synchronized(CipherTables.lock) {
            val s = chars
            val m = marker
            val sb = CharArray(attempts)

            var i: Int
            // For an odd length the last char has no partner, so it is only shifted down by
            // island, and the pair loop stops before it.
            if (attempts % 2 != 0) {

                i = attempts - 1
                sb[i] = (helper!![i].code - island).toChar()
            } else {
                i = attempts
            }

            if (i > 1) {
                CipherTables.index = 0
                while (CipherTables.index < i) {
                    CipherTables.first = helper!![CipherTables.index]
                    CipherTables.second = helper[CipherTables.index + 1]

                    // Identical pairs skip the table and are shifted by island, like the odd tail.
                    if (CipherTables.first == CipherTables.second) {

                        sb[CipherTables.index] = (CipherTables.first.code - island).toChar()
                        sb[CipherTables.index + 1] = (CipherTables.second.code - island).toChar()
                    } else {
                        // Each char code is split into a row and a column of a grid marker wide.
                        // With marker 4, code 5 gives row 1, column 1, and code 9 gives row 2,
                        // column 1.
                        CipherTables.rowA = CipherTables.first.code / m.code
                        CipherTables.colA = CipherTables.first.code % m.code
                        CipherTables.rowB = CipherTables.second.code / m.code
                        CipherTables.colB = CipherTables.second.code % m.code

                        // A shared column moves both rows up one with wraparound, so the pair 5
                        // and 9 reads table entries 1 and 5.
                        if (CipherTables.colA == CipherTables.colB) {

                            CipherTables.rowA = (CipherTables.rowA + m.code - 1) % m.code
                            CipherTables.rowB = (CipherTables.rowB + m.code - 1) % m.code


                            val index1 = CipherTables.rowA * m.code + CipherTables.colA
                            val index2 = CipherTables.rowB * m.code + CipherTables.colB


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        } else if (CipherTables.rowA == CipherTables.rowB) {

                            CipherTables.colA = (CipherTables.colA + m.code - 1) % m.code
                            CipherTables.colB = (CipherTables.colB + m.code - 1) % m.code


                            val index1 = CipherTables.rowA * m.code + CipherTables.colA
                            val index2 = CipherTables.rowB * m.code + CipherTables.colB


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        } else {

                            // When row and column both differ, the two columns are swapped. Codes
                            // 1 and 6 (row 0 column 1, row 1 column 2) read entries 2 and 5.
                            val index1 = CipherTables.rowA * m.code + CipherTables.colB
                            val index2 = CipherTables.rowB * m.code + CipherTables.colA


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        }
                    }
                    CipherTables.index += 2
                }
            }

            for (key in 0 until attempts) {
                sb[key] = (sb[key].code xor 0x359a).toChar()
            }

            return String(sb)
        }
    }


}
