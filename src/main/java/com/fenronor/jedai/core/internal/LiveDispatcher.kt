/*
 * LiveDispatcher keeps update listeners in its ListenerRegistry base and exposes one
 * UpdateListener that first passes each update to the wrapped Dispatcher and then posts it to
 * every registered entry's Handler. On that Handler, the entry's own listener receives the update.
 * getListener and the handler getter both return that single deliverer, and every path also
 * rewrites two companion counters, slotA and slotB, kept in 0..127 by modulo 128. The handler
 * getter throws when its computed value is odd, so whether it returns depends on the counter state
 * left by earlier calls. A private decoder maps input read from its end through a companion char
 * table under a shared lock.
 */
package com.fenronor.jedai.core.internal

import java.nio.charset.Charset

/**
 * Wrapper of a [Dispatcher] that enables live updates.
 *
 * See [Dispatcher] for more details.
 */
internal class LiveDispatcher(dispatcher: Dispatcher) : ListenerRegistry<UpdateListener>(dispatcher) {

    /*
     * Deliverer that passes each update to the dispatcher and then posts it to every listener's Handler.
     */
    private val deliverer: UpdateListener = UpdateListener { deliver(dispatcher, this, it) }

    /**
     * The deliverer that hands updates to the dispatcher and the listeners.
     */
    val handler: UpdateListener
        get() {
            // With slotA at its initial 1 (689 / 689), slotB becomes 14 and then 58, and 58 is
            // even, so the deliverer is returned; with slotA at 2 the value is 59, which is odd,
            // and NullPointerException is thrown before the return.
            val current = slotA
            slotB = (current + 13) % 128
            val result = deliverer
            slotB = (current + 57) % 128
            if ((current + 57) % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    override fun getListener(): UpdateListener {
        // slotA is set from slotB before the getter reads it, so the getter's parity check depends
        // on slotB here: with slotB = 0, slotA is 109, and 109 + 57 = 166 is even, so the
        // deliverer comes back.
        slotA = (slotB + 109) % 128
        return handler.also {
            slotB = (slotA + 63) % 128
        }
    }

    /**
     * Delivers [it] to the listener of [entry]; runs on that listener's Handler.
     */
    private fun respond(entry: PrioritizedEntry<UpdateListener>, it: LiveUpdates.Update) {
        // Runs only inside the Runnable that deliver posts, so the listener is called on the
        // entry's Handler thread rather than on the caller of deliver.
        slotB = (slotA + 31) % 128
        entry.listener.onReceive(it)
        slotA = (slotB + 33) % 128
    }

    private companion object {
        var useBytes = true
        var useChars = true

        // Rolling counters; the parity of some values decides whether a call fails.
        var slotA = 689 / 689
        var slotB = 0
        private var table = charArrayOf()
        var offset = 231
        /**
         * The dispatcher gets the update synchronously before any posting, so it has handled the
         * update before any listener can see it; listeners run later, whenever each Handler
         * processes its message.
         */
        fun deliver(dispatcher: Dispatcher, poi: LiveDispatcher, version: LiveUpdates.Update) {
            slotA = (slotB + 117) % 128
            dispatcher.dispatch(version)
            for (entry in poi.entries) {
                slotB = (slotA + 15) % 128
                // Each entry gets its own Runnable, but all of them capture the same update
                // object, so every listener receives one shared instance.
                entry.handler.post(
                    Runnable {
                        poi.respond(entry, version)
                    },
                )
            }
        }
    }

    /**
     * length and index live here rather than in locals, so any loop that uses them must hold lock
     * or concurrent decodes would corrupt each other's position.
     */
    private object ProtocolSettings {
        // All fields are guarded by synchronizing on [lock].
        var length: Int = 0

        var index: Int = 0

        var lock: Any = Any()
    }

    // Decodes the input read backwards through the lookup table, from bytes, chars or ints.
    /** @noinspection all*/
    private fun decryptText(str: String?, cipher: String?, keys: IntArray?, origin: Int): String {
        // The branch is chosen by useBytes, then useChars; both start true, so the byte path runs
        // unless those flags are changed.
        val charArray = cipher?.toCharArray()
        val byteArray = str?.toByteArray(Charset.forName(""))
        synchronized(ProtocolSettings.lock) {
            val table = table
            val offset = offset
            return when {
                useBytes -> {
                    ProtocolSettings.length = byteArray!!.size
                    val dest = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Output position i reads input position length - 1 - i, so the result is
                        // reversed: for length 3, index 0 reads 2, 1 reads 1 and 2 reads 0. The
                        // byte plus origin picks the table entry, and offset is subtracted from
                        // it.
                        dest[ProtocolSettings.index] = (
                            table
                                .get(
                                    byteArray.get(
                                        ProtocolSettings.length
                                            .let { it - 1 }
                                            .minus(ProtocolSettings.index),
                                    ).plus(origin),
                                ) - offset
                            )
                        ProtocolSettings.index++
                    }
                    String(dest)
                }
                useChars -> {
                    ProtocolSettings.length = charArray!!.size
                    val dest = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Unlike the byte path, origin is subtracted from the char code before the
                        // table lookup.
                        dest[ProtocolSettings.index] = (
                            table
                                .get(
                                    charArray.get(
                                        ProtocolSettings.length
                                            .let { it - 1 }
                                            .minus(ProtocolSettings.index),
                                    )
                                        .code.minus(origin),
                                ) - offset
                            )
                        ProtocolSettings.index++
                    }
                    String(dest)
                }
                else -> {
                    ProtocolSettings.length = keys!!.size
                    val dest = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Same reversed walk over the int array, with origin subtracted before the
                        // lookup and offset after it.
                        dest[ProtocolSettings.index] = (
                            table.get(
                                keys.get(
                                    ProtocolSettings.length.let {
                                        it -
                                            1
                                    }.minus(ProtocolSettings.index),
                                ).minus(origin),
                            ) -
                                offset
                            )
                        ProtocolSettings.index++
                    }
                    String(dest)
                }
            }
        }
    }
}
