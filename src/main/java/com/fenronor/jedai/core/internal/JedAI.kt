/*
 * Tracks whether a record is pending or stored and turns the timing of those changes into
 * TimedManifest events for one optional callback. markPending stamps a Pending state and arms a
 * 2-second idle timer through the TimerController. markStored stamps a Stored state, emits Idle if
 * the pending state lasted at least 2 seconds, and cancels both timers. If the idle timer finds
 * the record still pending after 2 seconds, it emits Expired and swaps in a 30-second pending
 * timer, which emits Pending unless a store came first. filePath and both timer fields are shared
 * by every entry point and timer callback.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.timer.TimerListener
import com.fenronor.jedai.core.common.SystemTime
import com.fenronor.jedai.core.logger.JedAILogger

/**
 * Tracks a pending or stored state with timing control
 *
 * This class is responsible for:
 * - Managing idle and pending timers
 * - Tracking state timestamps
 * - Dispatching events to the callback when conditions are met
 */
class JedAI (
    private val systemTime: SystemTime,
    private val taskScheduler: TimerController
){
    private val logger = JedAILogger.getLogger(JedAI::class.java)

    private var filePath: TripsFilePath = TripsFilePath.Stored(systemTime.currentTimeMillis())
    private var pendingTimer: TimerListener? = null
    private var idleTimer: TimerListener? = null
    private var callback: ((TimedManifest) -> Unit)? = null

    fun markPending(){
        startPending(systemTime.currentTimeMillis())
    }

    fun markStored(){
        recordTime(systemTime.currentTimeMillis())
    }

    /**
     * Passing null first flushes a pending state as an Idle event; because callback is assigned
     * only afterwards, that last event still reaches the old callback.
     */
    fun setCallback(cb: ((TimedManifest) -> Unit)?) {
        if (cb == null) {
            clearState()
        }
        callback = cb
    }

    private fun clearState() {
        logger.info(obtain(intArrayOf(), null, true).intern())
        when (filePath) {
            is TripsFilePath.Pending -> dispatch(systemTime.currentTimeMillis(), DispatchReason.Idle())
            else -> { /* no-op */ }
        }
        // Every path that clears state returns to Stored stamped with the current time and drops
        // both timers.
        filePath = TripsFilePath.Stored(systemTime.currentTimeMillis())
        cancelTimers()
    }

    private fun startPending(currentTime: Long) {
        filePath = TripsFilePath.Pending(currentTime)
        // Repeated markPending calls move the pending start time forward, but an idle timer
        // already armed keeps its schedule, so it may fire less than 2 seconds after the newest
        // start.
        startIdleTimer()
    }

    private fun recordTime(currentTime: Long) {
        when (val state = filePath) {
            is TripsFilePath.Pending -> {
                // Example: pending at 10_000 and stored at 12_500 gives elapsed 2_500, so Idle is
                // emitted with timestamp 12_500; stored at 11_000 emits nothing.
                val elapsed = currentTime - state.time
                if (elapsed >= 2000L) {
                    dispatch(currentTime, DispatchReason.Idle())
                }
            }
            else -> { /* no-op */ }
        }
        filePath = TripsFilePath.Stored(currentTime)
        cancelTimers()
    }

    /**
     * Runs on the 30-second timer; the pendingTimer field stays set after firing, so
     * startPendingTimer does nothing until cancelTimers clears it.
     */
    private fun onPendingTimeout(currentTime: Long) {
        when (filePath) {
            is TripsFilePath.Stored -> cancelTimers()
            is TripsFilePath.Pending -> dispatch(currentTime, DispatchReason.Pending())
        }
    }

    private fun onIdleTimeout() {
        when (val state = filePath) {
            is TripsFilePath.Stored -> cancelTimers()
            is TripsFilePath.Pending -> checkExpired(state)
        }
    }

    /**
     * Elapsed is measured from the pending start, so after a later markPending the check can fail
     * and emit nothing on this firing.
     */
    private fun checkExpired(state: TripsFilePath) {
        val currentTime = systemTime.currentTimeMillis()
        val elapsed = currentTime - state.time
        if (elapsed >= 2000L) {
            // The Expired event carries the pending start time rather than now: pending at 5_000
            // and checked at 7_100 yields timestamp 5_000.
            dispatch(state.time, DispatchReason.Expired())
            cancelIdleTimer()
            startPendingTimer()
        }
    }

    private fun dispatch(timestamp: Long, reason: DispatchReason) {
        callback?.invoke(TimedManifest(timestamp, reason))
    }

    private fun startPendingTimer() {
        // The null guard keeps at most one pending timer scheduled through this field at a time.
        if (pendingTimer != null) return
        val timer = TimerCallback {
            onPendingTimeout(systemTime.currentTimeMillis())
        }
        taskScheduler.schedule(timer, 30_000L)
        pendingTimer = timer
    }

    private fun startIdleTimer() {
        if (idleTimer != null) return
        val timer = TimerCallback {
            onIdleTimeout()
        }
        taskScheduler.schedule(timer, 2000L)
        idleTimer = timer
    }

    private fun cancelTimers() {
        cancelIdleTimer()
        cancelPendingTimer()
    }

    private fun cancelIdleTimer() {
        // Cancelling first and then nulling lets the matching start method schedule a fresh timer
        // later.
        idleTimer?.let { taskScheduler.cancel(it) }
        idleTimer = null
    }

    private fun cancelPendingTimer() {
        pendingTimer?.let { taskScheduler.cancel(it) }
        pendingTimer = null
    }

    companion object {
        private val decodeChars = charArrayOf()

        /**
         * Builds a string from the slice of decodeChars starting at encode[0] with length
         * encode[1]. When text is given, each char is rebuilt from a flag byte and the previous
         * result. Then the chars are rotated by encode[3], reversed if decode is set, and lowered
         * by encode[2].
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        private fun obtain(encode: IntArray, encodedText: String?, decode: Boolean): String {
            val text = encodedText?.toByteArray(charset(""))
            val len = encode[0]
            val offset = encode[1]
            val shift = encode[2]
            val type = encode[3]
            var buffer = decodeChars.copyOfRange(len, len + offset)

            if (text != null) {
                val temp = CharArray(offset)
                var pos = 0.toChar()
                for (i in 0 until offset) {
                    if (text[i] == 1.toByte()) {
                        // With flag byte 1 the result is twice the source code plus one minus the
                        // previous result: source 50 after previous 0 gives 101.
                        temp[i] = (buffer[i].code shl 1).plus(1 - pos.code).toChar()
                    } else {
                        temp[i] = ((buffer[i].code shl 1) - pos.code).toChar()
                    }
                    pos = temp[i]
                }
                buffer = temp
            }

            // Rotate the characters left by "type" positions
            if (type > 0) {
                val temp = buffer.copyOf()
                // Example: offset 5 and type 2 give k 3, so "abcde" becomes "cdeab".
                val k = offset - type
                temp.copyInto(buffer, k, 0, type)
                temp.copyInto(buffer, 0, type, type + k)
            }

            if (decode) {
                val temp = CharArray(offset)
                for (i in 0 until offset) {
                    temp[i] = buffer[offset - i - 1]
                }
                buffer = temp
            }

            if (shift > 0) {
                for (i in 0 until offset) {
                    buffer[i] = (buffer[i].code - encode[2]).toChar()
                }
            }

            return buffer.concatToString()
        }
    }
}
