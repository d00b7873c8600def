/*
 * A Registration that is always available. When started, it copies the listener's version into the
 * holder and reports success without looking at the Matchable. Its name is decoded at run time
 * from the companion table, and the result is interned so equal names share one instance.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.view.ViewConfiguration
import kotlin.math.sign

internal class ListenerCallback(private val listenerHolder: ListenerHolder, private val listener: ListenerSource) :
    Registration() {

    override fun getName(): String =
        decrypt(
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 21,
            (Color.blue(0) + 50811).toChar(),
            9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
        ).intern()

    override fun isAvailable() = true

    override fun start(matchable: Matchable): Boolean {
        listenerHolder.setVersion(listener.version)
        return true
    }

    companion object {
        private var cipherKey = -7047813431748999745L
        private var encodedChars = charArrayOf()

        // Decodes a string from the embedded character table with a position-dependent XOR key.
        private fun decrypt(offset: Int, key: Char, length: Int): String =
            synchronized(XorCipherState.lock) {
                val chars = CharArray(length)
                // The counter is shared state, so it is reset under the lock before each decode.
                XorCipherState.index = 0
                while (XorCipherState.index < length) {
                    val index = XorCipherState.index
                    chars[index] = (encodedChars[offset + index].code.toLong() xor (index * cipherKey) xor key.code.toLong())
                        .toInt().toChar()
                    XorCipherState.index = index + 1
                }
                String(chars)
            }
    }
}
