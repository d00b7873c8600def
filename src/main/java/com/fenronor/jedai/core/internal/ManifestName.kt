/*
 * Uses the same two-chars-at-a-time, 16-round decryption as KeyDecodedName, but with its own four
 * keys placed in different positions of the round formula. init sets the keys and, from nextState
 * 0, makes state 39, which is odd, so it does not throw. invoke sets nextState to 18, and
 * decodeName reaches 88, which is even, so it passes 24 as the length when the edge slop is below
 * 65536. state then becomes 109, which is odd, so the name is returned.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

internal object ManifestName : Lambda<Any?>(0), Function0<Any?> {
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyC: Char = '\u0000'
    private var keyD: Char = '\u0000'
    private var state = 1

    private var nextState = 0

    init {
        initKeys()
        val i = nextState + 39
        state = i % 128
        if (i % 2 == 0) throw NullPointerException()
    }

    private fun decodeName(): String {
        val i = state + 49
        nextState = i % 128
        return decode(
            "",
            if (i % 2 != 0) 32 - (ViewConfiguration.getEdgeSlop() ushr 16)
            else (ViewConfiguration.getEdgeSlop() shr 16) + 24,
        ).intern()
    }

    override fun invoke(): Any? {
        nextState = (state + 107) % 128
        val name = decodeName()
        val i = nextState + 21
        state = i % 128
        if (i % 2 != 0) {
            return name
        }
        throw NullPointerException()
    }

    // Decrypts the encoded text two chars at a time, 16 rounds per pair
    private fun decode(encoded: String, length: Int): String {
        val source = encoded.toCharArray()
        synchronized(SharedLock.lock) {
            val chars = CharArray(source.size)
            SharedLock.index = 0
            val pair = CharArray(2)
            // Each step consumes two source chars and writes two output chars at the same
            // positions, so the output matches the input size before the prefix is taken.
            while (SharedLock.index < source.size) {
                var index = SharedLock.index
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                var sum = 58224
                for (round in 0..15) {
                    val second = pair[1]
                    val first = pair[0]
                    // Here keyB and keyC feed the second-char step and keyA and keyD the
                    // first-char step, the reverse of KeyDecodedName's placement.
                    val newSecond = (second.code - (first.code + sum xor (first.code shl 4) + keyB.code xor (first.code ushr 5) + keyC.code)).toChar()
                    pair[1] = newSecond
                    val mixed = newSecond.code + sum xor (newSecond.code shl 4) + keyA.code
                    pair[0] = (first.code - ((newSecond.code ushr 5) + keyD.code xor mixed)).toChar()
                    sum -= 40503
                }
                val position = SharedLock.index
                chars[position] = pair[0]
                chars[position + 1] = pair[1]
                SharedLock.index = position + 2
            }
            // length must not exceed the encoded length, or the String constructor throws.
            return String(chars, 0, length)
        }
    }

    private fun initKeys() {
        keyC = '\u4923'
        keyD = '\u72e6'
        keyB = '\uaf1d'
        keyA = '\u1dd2'
    }
}
