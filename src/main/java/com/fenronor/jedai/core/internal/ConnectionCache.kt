/*
 * Specializes AbstractCache for BoundManifestConsumer and passes the four constructor arguments
 * straight to it. A companion helper turns an encoded string literal back into text while holding
 * a shared lock.
 */
package com.fenronor.jedai.core.internal

import android.os.Handler

internal class ConnectionCache(
    callbackProvider: ListenerCallback,
    listener: ListenerSource,
    actual: SelectingMerger,
    handler: Handler
) :
    AbstractCache<BoundManifestConsumer>(callbackProvider, listener, actual, handler) {
    companion object {
        private var key = 7578185945042872491L

        // Decodes an obfuscated string literal; the first four chars of the prepared buffer are the seed.
        private fun decodeString(source: String, offset: Int): String {
            val chars = source.toCharArray()
            // IntCipherDecoder's position and lastValue are shared static state, so the whole loop
            // runs under its lock to keep concurrent calls from interleaving.
            return synchronized(IntCipherDecoder.lock) {
                val decoded = IntCipherDecoder.prepare(key, chars, offset)
                // Starting at index 4 leaves the seed chars unchanged, because every later char
                // reads them through position % 4.
                IntCipherDecoder.position = 4
                while (IntCipherDecoder.position < decoded.size) {
                    IntCipherDecoder.lastValue = IntCipherDecoder.position - 4
                    val position = IntCipherDecoder.position
                    // Each char is XORed with one of the four seed chars, picked by cycling, and
                    // with its zero-based index past the seed multiplied by key.
                    decoded[position] =
                        (decoded[position].code.toLong() xor decoded[position % 4].code.toLong() xor IntCipherDecoder.lastValue.toLong() * key).toInt().toChar()
                    IntCipherDecoder.position++
                }
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
