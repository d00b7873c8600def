/*
 * PoiRegistry takes concrete objects (a listener, a network service, a POI manager, a personal POI
 * manager, a processor and a connection-failure listener) and returns each one typed as an
 * interface, so callers receive interface views of the same instances. Each method also updates
 * the companion's counter and state by adding a constant and reducing modulo 128. decryptChars
 * builds strings from the keys table while holding DecodeState.lock.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.poi.PersonalPoiManager

internal class PoiRegistry {
    fun bindListener(listener: ListenerImpl): Listener {
        // With state 0, counter becomes 113 and then (0 + 91) % 128 = 91; the second write
        // replaces the first.
        val turn = state + 113
        counter = turn % 128
        val nextTurn = state + 91
        counter = nextTurn % 128
        if (nextTurn % 2 != 0) {
            return listener
        }
        throw NullPointerException()
    }

    fun bindNetwork(service: NetworkServiceImpl): NetworkService {
        val turn = state + 67
        counter = turn % 128
        return service
    }

    fun bindPoiManager(manager: PoiManager): PoiProvider {
        val turn = state + 43
        counter = turn % 128
        val nextTurn = counter + 101
        state = nextTurn % 128
        if (nextTurn % 2 == 0) {
            return manager
        }
        throw NullPointerException()
    }

    /**
     * Both writes read counter, so state ends as (counter + 29) % 128; counter 1 gives 30.
     */
    fun createScopes(scopes: PersonalPoiManagerImpl): PersonalPoiManager {
        val turn = counter + 17
        state = turn % 128
        val nextTurn = counter + 29
        state = nextTurn % 128
        return scopes
    }

    fun bindProcessor(processor: PoiProcessorImpl): PoiProcessor {
        val turn = counter + 13
        state = turn % 128
        return processor
    }

    fun bindFailure(listener: OnConnectionFailedListener): ConnectionFailureHandler {
        val turn = state + 61
        counter = turn % 128
        val nextTurn = counter + 29
        state = nextTurn % 128
        return listener
    }

    companion object {
        // Rolling state that every binding updates
        private var counter: Int = 1
        private var state: Int = 0
        private var seed: Long = 4775218342271278351L
        private var keys: CharArray = CharArray(0)

        // Decodes an obfuscated string constant from the key table.
        private fun decryptChars(offset: Int, mask: Char, length: Int): String {
            // The lock guards DecodeState.index, which is a shared field used as the loop
            // position.
            return synchronized(DecodeState.lock) {
                val output = CharArray(length)
                DecodeState.index = 0
                while (true) {
                    var pos = DecodeState.index
                    if (pos >= length) {
                        break
                    }
                    // Output char i is keys[offset + i] XOR i * seed XOR mask, cut to 16 bits, so
                    // each position gets a different multiple of seed; offset + length must stay
                    // within keys.
                    output[pos] = (keys[offset + pos].code.toLong() xor (pos * seed) xor mask.code.toLong()).toInt().toChar()
                    pos++
                    DecodeState.index = pos
                }
                String(output)
            }
        }
    }
}
