/*
 * Turns the callbacks onConnected and onConnectionFailed into ConnectionEvent.Changed events for a
 * set of ConnectionChangeListener objects. The NetworkOperatorTracker is built in init with this
 * instance passed as its NetworkResultSink. Each callback is fanned out to every registered
 * listener. Adding a listener calls tracker.connect and removing one calls tracker.disconnect. The
 * companion counters state and counter are shared by every instance and stepped in each method;
 * their parity decides whether onConnectionFailed returns normally.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.SystemTime

/**
 * Keeps the registered listeners and forwards the tracker's connection callbacks to all of them.
 */
class GoogleApiManager(context: Context, time: SystemTime) :
    ConnectionMonitor,
    NetworkResultSink {

    private val systemTime: SystemTime
    private val tracker: NetworkOperatorTracker

    init {
        systemTime = time
        tracker = NetworkOperatorTracker(context, this)
    }

    /**
     * Being a HashSet, adding the same listener twice keeps one entry, and the order in which
     * listeners are notified is not fixed.
     */
    private val listeners = HashSet<ConnectionChangeListener>()

    /**
     * tracker.connect runs on every call, even when the listener is already in the set. state ends
     * up 120 higher mod 128, which keeps its parity.
     */
    override fun addListener(listener: ConnectionChangeListener) {
        val step: Int = state + 45
        counter = step % 128

        step % 2
        tracker.connect()
        listeners.add(listener)

        val next: Int = counter + 75
        state = next % 128
        next % 2
    }

    /**
     * tracker.disconnect runs on every call, even when the listener was not registered and whether
     * or not others remain. With counter odd, state = counter + 93 comes out even and counter =
     * state + 65 stays odd.
     */
    override fun removeListener(listener: ConnectionChangeListener) {
        val step: Int = counter + 93
        state = step % 128

        step % 2
        tracker.disconnect()
        listeners.remove(listener)

        val next: Int = state + 65
        counter = next % 128
        next % 2
    }

    /**
     * Each listener gets its own ConnectionStatus, built from systemTime at the moment it is
     * notified and paired with CONNECTED. With no listeners, nothing is sent.
     */
    override fun onConnected() {
        val step: Int = state + 9
        counter = step % 128

        step % 2
        val iterator: Iterator<ConnectionChangeListener> = listeners.iterator()

        val next: Int = counter + 55
        state = next % 128

        next % 2
        while (iterator.hasNext()) {
            val listener: ConnectionChangeListener = iterator.next()
            val status: ConnectionStatus = ConnectionStatus.fromTime(systemTime)
            listener.onChange(ConnectionEvent.Changed(status, ConnectionOutcome.CONNECTED))
        }
    }

    /**
     * Works like onConnected, but the status for each listener comes from connectionResult
     * together with systemTime, and the outcome is FAILED.
     */
    override fun onConnectionFailed(connectionResult: PendingResult) {
        val step: Int = state + 93
        counter = step % 128

        step % 2
        for (listener in listeners) {
            val status: ConnectionStatus = ConnectionStatus.fromResult(connectionResult, systemTime)
            listener.onChange(ConnectionEvent.Changed(status, ConnectionOutcome.FAILED))
        }

        // counter is state + 93, so next is state + 200 and has the parity of state. Starting from
        // state 0 and counter 1, every method leaves state even and counter odd. For example,
        // state 0 gives counter 93, next 200 and state 72, so the method returns normally.
        val next: Int = counter + 107
        state = next % 128

        if (next % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        private var baseOffset: Int = 362700850
        private var state: Int = 0
        private var counter: Int = 1
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = byteArrayOf()
        private var keyB: Int = 552929507
        private var bias: Int = 65

        private fun decode(seed: Int, start: Int, count: Int, mask: Byte, shift: Short): String {
            return synchronized(StateHolder.lock) {
                val builder = StringBuilder()
                var length: Int = count + bias
                val b = length == -1

                if (b) {
                    val bytes: ByteArray? = byteTable
                    if (bytes != null) {
                        length = (bytes[keyB + start] + bias).toByte().toInt()
                    } else {
                        length = (shortTable!![keyB + start] + bias).toShort().toInt()
                    }
                }

                if (length > 0) {
                    StateHolder.index = start + length - 2 + keyB + if (b) 1 else 0
                    StateHolder.xorMask = mask.toInt()
                    StateHolder.cur = (seed + baseOffset).toChar()
                    builder.append(StateHolder.cur)
                    StateHolder.prev = StateHolder.cur

                    StateHolder.k = 1
                    while (StateHolder.k < length) {
                        val bytes: ByteArray? = byteTable
                        if (bytes != null) {
                            val value: Byte = bytes[StateHolder.index--]
                            StateHolder.cur = (StateHolder.prev.code
                                    + ((value + shift).toByte().toInt() xor StateHolder.xorMask)).toChar()
                        } else {
                            val value: Short = shortTable!![StateHolder.index--]
                            StateHolder.cur = (StateHolder.prev.code
                                    + ((value + shift).toShort().toInt() xor StateHolder.xorMask)).toChar()
                        }

                        builder.append(StateHolder.cur)
                        StateHolder.prev = StateHolder.cur
                        StateHolder.k++
                    }
                }

                builder.toString()
            }
        }
    }
}
