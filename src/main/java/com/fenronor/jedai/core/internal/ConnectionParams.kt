/*
 * ConnectionParams holds a name, three version integers and four size integers that are fixed at
 * construction, and gives them value equality, a matching hash code and a text form. Its getters,
 * equals, hashCode and toString also update the companion's counter and slot by adding a constant
 * and reducing modulo 128. That state lives in the companion object, so calls on any instance
 * change values that every instance reads. toString builds its field labels by passing string
 * constants through decryptString. decryptString works inside IntCipherDecoder's shared lock.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * There are getters for the name, versionA, versionC and all four sizes, but none for versionB.
 */
class ConnectionParams(
    private val name: String,
    private val versionA: Int,
    private val versionB: Int,
    private val versionC: Int,
    private val sizeA: Int,
    private val sizeB: Int,
    private val sizeC: Int,
    private val sizeD: Int
)
{
    /**
     * Gets SizeA.
     *
     * @return SizeA.
     */
    fun getSizeA(): Int {
        // Worked numbers: counter 0 gives slot 27, then counter becomes (27 + 33) % 128 = 60; the
        // returned value is sizeA whatever the counters hold.
        val turn = counter + 27
        slot = turn % 128
        val result = sizeA
        val nextTurn = slot + 33
        counter = nextTurn % 128
        return result
    }

    /**
     * Gets SizeC.
     *
     * @return SizeC.
     */
    fun getSizeC(): Int {
        val turn = counter + 37
        slot = turn % 128
        if (turn % 2 != 0) {
            return sizeC
        }
        throw NullPointerException()
    }

    /**
     * Gets SizeD.
     *
     * @return SizeD.
     */
    fun getSizeD(): Int {
        // Both counter writes derive from the single read of slot, so the second write replaces
        // the first; with slot 1, counter ends at 96.
        val current = slot
        val turn = current + 59
        counter = turn % 128
        val result = sizeD
        val nextTurn = current + 95
        counter = nextTurn % 128
        return result
    }

    /**
     * Gets VersionC.
     *
     * @return VersionC.
     */
    fun getVersionC(): Int {
        val turn = slot + 97
        counter = turn % 128
        val result = versionC
        val nextTurn = counter + 1
        slot = nextTurn % 128
        if (nextTurn % 2 != 0) {
            return result
        }
        throw NullPointerException()
    }

    /**
     * Gets Name.
     *
     * @return Name.
     */
    fun getName(): String {
        val turn = slot + 45
        counter = turn % 128
        if (turn % 2 == 0) {
            return name
        }
        throw NullPointerException()
    }

    /**
     * Gets SizeB.
     *
     * @return SizeB.
     */
    fun getSizeB(): Int {
        val turn = counter + 35
        slot = turn % 128
        val result = sizeB
        val nextTurn = slot + 71
        counter = nextTurn % 128
        if (nextTurn % 2 != 0) {
            60 / 0
        }
        return result
    }

    /**
     * Gets VersionA.
     *
     * @return VersionA.
     */
    fun getVersionA(): Int {
        val turn = counter + 107
        slot = turn % 128
        val result = versionA
        val nextTurn = slot + 49
        counter = nextTurn % 128
        return result
    }

    /**
     * The identity check returns true before any field is compared, and the type check also
     * returns false for null.
     */
    override fun equals(another: Any?): Boolean {
        val turn = counter + 51
        slot = turn % 128
        if (this === another) {
            return true
        }
        if (another !is ConnectionParams) {
            return false
        }

        val params: ConnectionParams = another
        // Kotlin's != on strings calls equals, so names match by content, not by reference; fields
        // are compared in declaration order and the first mismatch returns false.
        if (name != params.name) {
            return false
        }
        if (versionA != params.versionA) {
            val failTurn = slot + 115
            counter = failTurn % 128
            val nextFailTurn = counter + 121
            slot = nextFailTurn % 128
            return false
        }
        if (versionB != params.versionB) {
            return false
        }
        if (versionC != params.versionC) {
            return false
        }
        if (sizeA != params.sizeA) {
            return false
        }
        if (sizeB != params.sizeB) {
            return false
        }
        return if (sizeC != params.sizeC) {
            false
        } else sizeD == params.sizeD
    }

    /**
     * Folds the same eight fields that equals compares with the usual multiplier 31, so equal
     * objects give equal hashes; Int overflow wraps silently, and with every int field 0 the
     * result is name.hashCode() times 31 to the seventh power, wrapped to 32 bits.
     */
    override fun hashCode(): Int {
        val turn = slot + 51
        counter = turn % 128
        var result = name.hashCode()
        result = 31 * result + versionA
        result = 31 * result + versionB
        result = 31 * result + versionC
        result = 31 * result + sizeA
        result = 31 * result + sizeB
        result = 31 * result + sizeC
        result = 31 * result + sizeD
        val nextTurn = slot + 19
        counter = nextTurn % 128
        return result
    }

    override fun toString(): String {
        // Each label comes from decryptString applied to a constant with an int key taken from an
        // Android static call and is interned; the text ends with ')'.
        val text = StringBuilder()
            .append(decryptString("", View.MeasureSpec.getMode(0)).intern()).append(name)
            .append(decryptString("", TextUtils.getOffsetBefore("", 0)).intern()).append(versionA)
            .append(decryptString("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24).intern()).append(versionB)
            .append(decryptString("", TextUtils.getOffsetBefore("", 0)).intern()).append(versionC)
            .append(decryptString("", KeyEvent.getDeadChar(0, 0)).intern()).append(sizeA)
            .append(decryptString("", ViewConfiguration.getScrollBarSize() shr 8).intern()).append(sizeB)
            .append(decryptString("", TextUtils.indexOf("", "", 0)).intern()).append(sizeC)
            .append(decryptString("", ViewConfiguration.getKeyRepeatTimeout() shr 16).intern()).append(sizeD)
            .append(')').toString()
        val turn = slot + 73
        counter = turn % 128
        return text
    }

    companion object {
        // Rolling state that every accessor updates
        private var counter: Int = 0
        /**
         * seedKey is the multiplier that decryptString mixes into each character after the first
         * four.
         */
        private var seedKey: Long = -2346312882094721422L
        private var slot: Int = 1

        // Decodes an obfuscated string constant; the first four chars are key material.
        private fun decryptString(data: String?, key: Int): String {
            // When data is null, a null array is what gets passed to IntCipherDecoder.decode.
            val input: CharArray? = data?.toCharArray()
            // IntCipherDecoder.index and step are shared fields, so the lock keeps concurrent
            // calls from overwriting each other's loop position.
            return synchronized(IntCipherDecoder.lock) {
                val decoded = IntCipherDecoder.decode(seedKey, input, key)
                // Starting at 4 leaves the first four characters as key characters; each later
                // character i is XORed with character i % 4 and with (i - 4) * seedKey, then cut
                // to 16 bits, so at index 5 the step is 1.
                IntCipherDecoder.index = 4
                while (true) {
                    var offset = IntCipherDecoder.index
                    if (offset >= decoded.size) {
                        break
                    }
                    offset -= 4
                    IntCipherDecoder.step = offset
                    val at = IntCipherDecoder.index
                    decoded[at] = (decoded[at].code.toLong() xor decoded[at % 4].code.toLong() xor
                            (IntCipherDecoder.step.toLong() * seedKey)).toInt().toChar()
                    IntCipherDecoder.index++
                }
                // The four leading key characters are dropped, so the result has decoded.size - 4
                // characters.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
