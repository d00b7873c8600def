/*
 * ServiceIdentifier is a DescribedService built from a ServiceDescriptor and adds nothing beyond
 * its constructor. Its companion holds a character table (keys) and a grid width (divisor) for
 * decryptName. decryptName takes input characters in pairs and looks them up in keys, read as a
 * grid with divisor.code columns. It then XORs every output character with 0x359a. All working
 * values live in shared CipherTables fields, which is why the whole routine runs under
 * CipherTables.lock.
 */
package com.fenronor.jedai.core.internal

class ServiceIdentifier(descriptor: ServiceDescriptor) : DescribedService(descriptor)
{
    companion object {
        private var keys: CharArray = CharArray(0)
        /**
         * divisor's char code, 4, is the grid width; a char code of 9 maps to row 2, column 1.
         */
        private var divisor: Char = '\u0004'

        // Decodes an obfuscated string constant with a pair-substitution table.
        private fun decryptName(data: String?, length: Int, shift: Byte): String {
            val input: CharArray? = data?.toCharArray()
            return synchronized(CipherTables.lock) {
                val table = keys
                val modulus: Int = divisor.code

                // Allocate output buffer
                val output = CharArray(length)

                // Handle leading odd char if needed;
                //  then process even length with pairs
                val pairEnd: Int
                // For an odd length, the last character is not paired and only has shift
                // subtracted; length 5 pairs positions 0–3 and handles position 4 alone, and input
                // needs at least length characters.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    output[pairEnd] = (input!![pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                var index = 0
                // Lengths 0 and 1 give pairEnd below 2, so the pair loop is skipped.
                if (pairEnd > 1) {
                    CipherTables.pos = 0
                    while (true) {
                        val pos = CipherTables.pos
                        if (pos >= pairEnd) {
                            break
                        }
                        // Load char values
                        CipherTables.valA = input!![pos].code
                        CipherTables.valB = input!![CipherTables.pos + 1].code
                        // If chars are the same then handle here separately
                        if (CipherTables.valA == CipherTables.valB) {
                            output[CipherTables.pos] = (CipherTables.valA - shift).toChar()
                            output[CipherTables.pos + 1] = (CipherTables.valB - shift).toChar()
                        } else {
                            // Otherwise compute row/col by dividing by modulus
                            CipherTables.rowA = CipherTables.valA / modulus
                            // Example with modulus 4: valA 6 is row 1, column 2, and valB 14 is
                            // row 3, column 2, which is the same-column case.
                            CipherTables.colA = CipherTables.valA % modulus
                            CipherTables.rowB = CipherTables.valB / modulus
                            CipherTables.colB = CipherTables.valB % modulus
                            // Same column case
                            if (CipherTables.colA == CipherTables.colB) {
                                // Adding modulus - 1 before the modulo moves up one row with
                                // wraparound; for the pair above, rows 1 and 3 become 0 and 2,
                                // giving indexes 2 and 10.
                                CipherTables.rowA = (CipherTables.rowA + modulus - 1) % modulus
                                CipherTables.rowB = (CipherTables.rowB + modulus - 1) % modulus
                                // Recompute char positions and store
                                val firstIndex = CipherTables.rowA * modulus + CipherTables.colA
                                val secondIndex = CipherTables.rowB * modulus + CipherTables.colB
                                val outPos = CipherTables.pos
                                output[outPos] = table[firstIndex]
                                output[outPos + 1] = table[secondIndex]
                            } else if (CipherTables.rowA == CipherTables.rowB) {
                                // Same row: each column moves left by one with wraparound, so
                                // column 0 becomes modulus - 1.
                                CipherTables.colA = (CipherTables.colA + modulus - 1) % modulus
                                CipherTables.colB = (CipherTables.colB + modulus - 1) % modulus
                                // Recompute char positions and store
                                val firstIndex = CipherTables.rowA * modulus + CipherTables.colA
                                val secondIndex = CipherTables.rowB * modulus + CipherTables.colB
                                val outPos = CipherTables.pos
                                output[outPos] = table[firstIndex]
                                output[outPos + 1] = table[secondIndex]
                            } else {
                                // Rectangle case, just swap columns
                                val firstIndex = CipherTables.rowA * modulus + CipherTables.colB
                                val secondIndex = CipherTables.rowB * modulus + CipherTables.colA
                                val outPos = CipherTables.pos
                                output[outPos] = table[firstIndex]
                                output[outPos + 1] = table[secondIndex]
                            }
                        }
                        // Each pass writes two characters, so the position advances by two until
                        // it reaches pairEnd.
                        CipherTables.pos += 2
                    }
                }
                // Finally XOR result with static 0x359A mask
                while (index < length) {
                    // This pass runs only after the substitution and covers every position,
                    // including the odd last character and any equal pairs.
                    output[index] = (output[index].code xor 0x359a).toChar()
                    index++
                }
                String(output)
            }
        }
    }
}
