/*
 * Listens for events and writes one info log line for each event. onEvent casts the event to the
 * clearVersion subtype and passes it to logInfo. logInfo joins decoded text pieces with the
 * event's timestamp rendered as a Date, the name of its size1 and version, and its level. Two
 * counters in the companion advance on each call and only select branches.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.logger.JedAILogger
import java.util.Date

class postApplicationEvent : getFvalue {
    private val logger = JedAILogger.getLogger(postApplicationEvent::class.java)

    override fun onEvent(event: executeInternal) {
        val i = state1 + 111
        state2 = i % 128
        val marker = if (i % 2 == 0) 90 else 22
        // The cast throws ClassCastException for any other executeInternal type.
        logInfo(event as executeInternal.clearVersion)
        if (marker != 90) {
            return
        }
        throw NullPointerException()
    }

    private fun logInfo(event: executeInternal.clearVersion) {
        logger.info(
            decode("", 6652 - TextUtils.lastIndexOf("", '0'))
                .intern() + Date(event.timestamp).toString() + decode("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 61543).intern() + event.size1
                .name + decode("", 6599 - View.MeasureSpec.getSize(0)).intern() + event.version
                .name + decode("", 64231 - KeyEvent.keyCodeFromString("")).intern() + event.level + '%'
        )
        val i = state1 + 17
        state2 = i % 128
        if (i % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        private var key: Long = -2375454292916759133L
        private var state1: Int = 0
        private var state2: Int = 1

        // Decodes an obfuscated string by XOR with a position-dependent seed and the fixed key.
        private fun decode(encoded: String, seed: Int): String {
            // Each char code is XORed with seed*index and then with key via Long, and the result
            // is truncated back to Char, so only the key's low 16 bits matter; the char at index 0
            // is XORed with the key alone.
            val chars: CharArray = encoded.toCharArray()
            synchronized(XorDecodeState.LOCK) {
                // The seed and the index are shared statics, so they are set and read only while
                // holding XorDecodeState.LOCK.
                XorDecodeState.seed = seed
                val decoded = CharArray(chars.size)
                XorDecodeState.index = 0
                while (XorDecodeState.index < chars.size) {
                    val index = XorDecodeState.index
                    decoded[index] = ((chars[index].code xor XorDecodeState.seed * index).toLong() xor key).toInt().toChar()
                    XorDecodeState.index++
                }
                return String(decoded)
            }
        }
    }
}
