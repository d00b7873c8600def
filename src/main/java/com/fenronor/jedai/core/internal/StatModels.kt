/*
 * Converts Stats records to JedAiStatModel and parses a delimited string into a DelimitedValue of
 * up to four parts. The error messages and the delimiter come from the local decode, which uses
 * KeyedCipherState under its lock.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.view.Gravity
import android.view.ViewConfiguration
import com.fenronor.jedai.common.config.JedAiStatModel
import com.fenronor.jedai.common.stats.Stats

private var cipherKey = -5490561331314177352L

// Counters driving the opaque branch checks.
private var flowState = 0
private var flowCounter = 1

fun Stats.toStatModel(): JedAiStatModel {
    val name = name
    val stringValue = stringValue
    val decimalValue = decimalValue
    val integerValue = integerValue
    // The constructor takes integerValue before decimalValue, the reverse of the order in which
    // they are read above.
    val model = JedAiStatModel(name, stringValue, integerValue, decimalValue)
    val step = flowCounter + 5
    flowState = step % 128
    return model
}

// Decodes a string whose first four chars seed the xor of the rest.
private fun decode(text: String?, seed: Int): String {
    val chars = text?.toCharArray()
    return synchronized(KeyedCipherState.lock) {
        val result = KeyedCipherState.prepare(cipherKey, chars, seed)
        KeyedCipherState.position = 4
        while (KeyedCipherState.position < result.size) {
            KeyedCipherState.offset = KeyedCipherState.position - 4
            val position = KeyedCipherState.position
            // At position 4 the offset is 0, so only the xor with result[0] applies; at position 5
            // one times cipherKey is mixed in, and the Long result keeps its low 32 bits in toInt
            // and its low 16 bits in toChar.
            result[position] = ((result[position].code xor result[position % 4].code).toLong() xor
                    (KeyedCipherState.offset * cipherKey)).toInt().toChar()
            KeyedCipherState.position++
        }
        String(result, 4, result.size - 4)
    }
}

fun String.toDelimitedValue(): DelimitedValue {
    if (isBlank()) {
        val message = decode("", Gravity.getAbsoluteGravity(0, 0)).intern()
        throw IllegalStateException(message)
    }
    val parts = trim().split(decode("", ViewConfiguration.getPressedStateDuration() shr 16).intern())
    if (parts.isEmpty()) {
        val message = decode("", Color.argb(0, 0, 0, 0)).intern()
        throw IllegalStateException(message)
    }
    // Missing parts become null and parts beyond the fourth are dropped, so a two-part string
    // leaves the last two fields null.
    return DelimitedValue(
        parts[0],
        if (parts.size > 1) parts[1] else null,
        if (parts.size > 2) parts[2] else null,
        if (parts.size > 3) parts[3] else null
    )
}
