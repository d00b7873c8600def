/*
 * Links a callback holder to a dispatcher. register hands the dispatcher's listeners to
 * callbacks.register, and unregister hands them to callbacks.unregister. name() builds its result
 * with a private character decoder that reads a shared table. Every override first updates two
 * companion counters, each kept below 128, and isReady and name branch on their parity.
 */
package com.fenronor.jedai.core.internal

class ConnectionListener(private val callbacks: ConnectionCallbacks,
                         private val dispatcher: Dispatcher) :
    DefaultInstanceBase() {

    companion object {
        // Liczniki stanu zaciemnionego przeplywu sterowania
        private var counter = 0
        private var altCounter = 1
        /**
         * Shared source buffer for decode, which copies a window of charCount characters from
         * index start.
         */
        private var charTable = charArrayOf()

        // Dekoduje zaszyfrowany literal z tablicy znakow charTable
        private fun decode(params: IntArray, src: String?, reverseFirst: Boolean): String {
            val data = src?.toByteArray(charset(""))
            // The loops use the shared CipherConstants.index as their counter, so the lock keeps
            // concurrent callers from overwriting it.
            synchronized(CipherConstants.lock) {
                val start = params[0]
                val charCount = params[1]
                val offset = params[2]
                val shift = params[3]
                var tmp = CharArray(charCount)

                System.arraycopy(charTable, start, tmp, 0, charCount)
                if (data != null) {
                    val decoded = CharArray(charCount)
                    CipherConstants.index = 0
                    var c = '\u0000'
                    while (true) {
                        var index = CipherConstants.index
                        if (index >= charCount) {
                            break
                        }
                        // Each output is twice the table character, plus one when the source byte
                        // is 1, minus the previous output. For example, 'a' (97) with flag 1 and a
                        // previous output of 0 gives 195.
                        decoded[index] = if (data[index].toInt() == 1) {
                            ((tmp[index].code shl 1) + 1 - c.code).toChar()
                        } else {
                            ((tmp[index].code shl 1) - c.code).toChar()
                        }
                        c = decoded[index]
                        index++
                        CipherConstants.index = index
                    }
                    tmp = decoded
                }
                if (shift > 0) {
                    val tmp1 = CharArray(charCount)
                    System.arraycopy(tmp, 0, tmp1, 0, charCount)
                    // This rotates the buffer left by shift: with 5 characters "abcde" and shift
                    // 2, the result is "cdeab".
                    val tail = charCount - shift
                    System.arraycopy(tmp1, 0, tmp, tail, shift)
                    System.arraycopy(tmp1, shift, tmp, 0, tail)
                }
                if (reverseFirst) {
                    val tmp1 = CharArray(charCount)
                    CipherConstants.index = 0
                    while (true) {
                        var index = CipherConstants.index
                        if (index >= charCount) {
                            break
                        }
                        // Fills the new buffer from the end, so "abc" becomes "cba".
                        tmp1[index] = tmp[charCount - index - 1]
                        index++
                        CipherConstants.index = index
                    }
                    tmp = tmp1
                }
                if (offset > 0) {
                    CipherConstants.index = 0
                    while (true) {
                        var index = CipherConstants.index
                        if (index >= charCount) {
                            break
                        }
                        // Lowers each character by offset: 'd' with offset 3 becomes 'a'.
                        tmp[index] = tmp[index] - params[2]
                        index++
                        CipherConstants.index = index
                    }
                }
                return String(tmp)
            }
        }
    }

    override fun name(): String {
        val i = altCounter + 115
        counter = i % 128
        val s = (if (i % 2 == 0) {
            decode(intArrayOf(), "", true)
        } else {
            decode(intArrayOf(), "", true)
        }).intern()
        val i1 = counter + 31
        altCounter = i1 % 128
        if (i1 % 2 != 0) {
            return s
        }
        throw NullPointerException()
    }

    override fun isReady(): Boolean {
        val i = counter + 13
        altCounter = i % 128
        // The result is true only when counter + 13 is odd. For example, counter 2 gives 15, which
        // is odd, so it returns true.
        return i % 2 != 0
    }

    override fun register(
        matchable: Matchable
    ): Boolean {
        val i = counter + 83
        altCounter = i % 128
        // The matchable argument is not used; only the dispatcher's listener collection is passed
        // on.
        callbacks.register(dispatcher.listeners)
        val i2 = counter + 31
        altCounter = i2 % 128
        if (i2 % 2 != 0) {
            return true
        }
        throw NullPointerException()
    }

    override fun unregister(): Boolean {
        val i = altCounter + 33
        counter = i % 128
        callbacks.unregister(dispatcher.listeners)
        // Always reports success once callbacks.unregister returns.
        return true
    }
}
