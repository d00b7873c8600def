package com.fenronor.jedai.core.internal

/**
 * Decodes strings out of a shared character table and passes a reader on as its record source.
 */
@Suppress("MagicNumber")
class UsageRecordSourceDecoder {
    fun decode(reader: RecordStore): RecordSource {
        return reader
    }

    /**
     * Takes [keys] = (offset, length, subtrahend, rotation) into the table, optionally rebuilds the
     * characters from the per-character flags in [alamors], rotates, reverses when [m] is set and
     * finally subtracts the subtrahend from each character.
     */
    private fun decode(keys: IntArray, alamors: String?, m: Boolean): String {
        val alamorBytes = alamors?.toByteArray(charset(""))
        val off = keys[0]
        var len: Int = keys[1]
        var sub: Int = keys[2]
        val wrap = keys[3]
        synchronized(CipherConstants.lock) {
            var key1 = CharArray(len)
            table.copyInto(key1, startIndex = off, endIndex = off + len)

            // apply alamors
            if (alamorBytes != null) {
                val alamored = CharArray(len)
                var current: Char = 0.toChar()
                CipherConstants.pos = 0
                while (CipherConstants.pos < len) {
                    alamored[CipherConstants.pos] =
                        if (alamorBytes[CipherConstants.pos].toInt() == 1) {
                            (((key1[CipherConstants.pos].code shl 1) + 1) - current.code).toChar()
                        } else {
                            ((key1[CipherConstants.pos].code shl 1) - current.code).toChar()
                        }
                    current = alamored[CipherConstants.pos]
                    CipherConstants.pos++
                }
                key1 = alamored
            }

            // unwrap key1
            if (wrap > 0) {
                val tmpKey = CharArray(len)
                key1.copyInto(tmpKey, 0, 0, len)
                val mark = len - wrap
                tmpKey.copyInto(key1, mark, 0, wrap)
                tmpKey.copyInto(key1, 0, wrap, wrap + mark)
            }

            // reverse key1
            if (m) {
                val dPtr = CharArray(len)
                CipherConstants.pos = 0
                while (CipherConstants.pos < len) {
                    dPtr[CipherConstants.pos] = key1[len - CipherConstants.pos - 1]
                    CipherConstants.pos++
                }
                key1 = dPtr
            }

            // subtract sub
            if (sub > 0) {
                CipherConstants.pos = 0
                while (CipherConstants.pos < len) {
                    key1[CipherConstants.pos] = (key1[CipherConstants.pos].code - sub).toChar()
                    CipherConstants.pos++
                }
            }
            return String(key1)
        }
    }

    companion object {
        private var table: CharArray = charArrayOf()
    }
}
