/*
 * Builds an uptime description from a decoded fragment, the milliseconds since
 * service.creationTimeMs, a second decoded fragment, the service's hash code and ']'. decode()
 * gets a buffer from CharShuffler.prepare and xors each character after the first four with one of
 * those four and with a multiple of factor. It keeps position and offset in CharShuffler, so it
 * holds CharShuffler.lock.
 */
package com.fenronor.jedai.core.service

import android.text.AndroidCharacter
import android.view.ViewConfiguration
import com.fenronor.jedai.core.internal.CharShuffler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class JedAIForegroundServiceUptimeMessage(
    private val service: JedAIForegroundService
) : Lambda<Any>(0), Function0<Any> {

    companion object {
        private val factor: Long = 5215658967222701851L
    }

    override fun invoke(): Any {
        return describe()
    }

    /**
     * Both prefixTrim arguments are 1: getMirror('0') returns '0' (48), and 48 - 47 is 1; the
     * key-repeat timeout shifted right by 16 is 0, and 0 + 1 is 1.
     */
    private fun describe(): String {
        return StringBuilder()
            .append(decode("", AndroidCharacter.getMirror('0').code - 47).intern())
            .append(System.currentTimeMillis() - service.creationTimeMs)
            .append(decode("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1).intern())
            .append(service.hashCode())
            .append(']')
            .toString()
    }

    // The first four characters act as key material and are dropped from the result.
    private fun decode(
        payload: String,
        prefixTrim: Int,
    ): String = synchronized(CharShuffler.lock) {
        val input = payload.toCharArray()
        val buffer = CharShuffler.prepare(factor, input, prefixTrim)
        CharShuffler.position = 4
        while (CharShuffler.position < buffer.size) {
            CharShuffler.offset = CharShuffler.position - 4
            val index = CharShuffler.position
            // Character i is xored with character i % 4 and with (i - 4) * factor, then truncated
            // to 16 bits; at i = 4 the factor term is zero.
            buffer[index] = (buffer[index].code.toLong() xor buffer[index % 4].code.toLong() xor CharShuffler.offset * factor).toInt().toChar()
            CharShuffler.position++
        }

        // Drops the four key characters, so the buffer must hold at least four.
        String(buffer, 4, buffer.size - 4)
    }
}
