/*
 * Wraps a single SQLite insert as a two-argument function object shared through instance. invoke
 * casts its arguments to an SQLiteDatabase and a DataModel and passes them to insert, which writes
 * the model's ContentValues into a table whose name comes from the private decoder. Class
 * initialization runs setup, creates instance, then computes slotNext. The slot fields are
 * rewritten around each call but feed nothing into the insert.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase

import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.Lambda

internal class BaseImplementationApiMethodImplInsert internal constructor() : Lambda<Long>(2), Function2<Any?, Any?, Long> {
    companion object {

        private var chars = CharArray(0)

        private var marker: Char = '\u0004'

        private var slot: Int = 1

        private var slotNext: Int = 0

        init {

            setup()
        }

        @JvmField
        val instance = BaseImplementationApiMethodImplInsert()

        /**
         * With the starting slot of 1 the sum is 124, which is even, so initialization completes.
         */
        init {
            val step = slot + 123
            slotNext = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        internal fun setup() {
            chars = CharArray(0)
            marker = '\u0004'

        }
    }

    /**
     * Arguments of other types, or null, make the casts throw before any database work.
     */
    override fun invoke(p1: Any?, p2: Any?): Long {
        slot = (slotNext + 51) % 128
        val result = insert(p1 as SQLiteDatabase, p2 as com.fenronor.jedai.core.common.DataModel)
        slotNext = (slot + 43) % 128
        return result

    }


    private fun insert(database: SQLiteDatabase, key: com.fenronor.jedai.core.common.DataModel): Long {
        slot = (slotNext + 69) % 128

        // SQLiteDatabase.insert returns the new row ID, or -1 on failure, and invoke passes that
        // value straight back. With a null second argument, empty ContentValues insert no row.
        val result = database.insert(decode("", 21, 101).intern(), null, key.toContentValues())
        slotNext = (slot + 79) % 128
        return result
    }



    // Digraph substitution over the character table, followed by an XOR mask on every char.
    private fun decode(start: String?, attempts: Int, island: Byte): String {
        val helper = start?.toCharArray()
        // The lock serializes use of the shared CipherTables scratch fields, since two concurrent
        // decodes would overwrite each other's index, row and column values.
        synchronized(CipherTables.lock) {
            val s = chars
            val m = marker
            val sb = CharArray(attempts)

            var i: Int
            // A null source with a positive length throws here or in the pair loop, and a length
            // above the source size runs past its end.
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

                    if (CipherTables.first == CipherTables.second) {

                        sb[CipherTables.index] = (CipherTables.first.code - island).toChar()
                        sb[CipherTables.index + 1] = (CipherTables.second.code - island).toChar()
                    } else {
                        CipherTables.rowA = CipherTables.first.code / m.code
                        CipherTables.colA = CipherTables.first.code % m.code
                        CipherTables.rowB = CipherTables.second.code / m.code
                        CipherTables.colB = CipherTables.second.code % m.code

                        if (CipherTables.colA == CipherTables.colB) {

                            CipherTables.rowA = (CipherTables.rowA + m.code - 1) % m.code
                            CipherTables.rowB = (CipherTables.rowB + m.code - 1) % m.code


                            val index1 = CipherTables.rowA * m.code + CipherTables.colA
                            val index2 = CipherTables.rowB * m.code + CipherTables.colB


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        } else if (CipherTables.rowA == CipherTables.rowB) {

                            // A shared row moves both columns left one with wraparound. With
                            // marker 4, codes 4 and 6 (row 1, columns 0 and 2) become columns 3
                            // and 1, which read entries 7 and 5.
                            CipherTables.colA = (CipherTables.colA + m.code - 1) % m.code
                            CipherTables.colB = (CipherTables.colB + m.code - 1) % m.code


                            val index1 = CipherTables.rowA * m.code + CipherTables.colA
                            val index2 = CipherTables.rowB * m.code + CipherTables.colB


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        } else {

                            val index1 = CipherTables.rowA * m.code + CipherTables.colB
                            val index2 = CipherTables.rowB * m.code + CipherTables.colA


                            sb[CipherTables.index] = s[index1]
                            sb[CipherTables.index + 1] = s[index2]
                        }
                    }
                    CipherTables.index += 2
                }
            }

            // The mask is applied last and to every position, including the odd tail and the
            // identical pairs that bypassed the table.
            for (key in 0 until attempts) {
                sb[key] = (sb[key].code xor 0x359a).toChar()
            }

            return String(sb)
        }
    }
}
