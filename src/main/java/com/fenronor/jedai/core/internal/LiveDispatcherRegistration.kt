/*
 * LiveDispatcherRegistration ties a LiveDispatcher to a ListenerTracker: a successful start
 * reports the dispatcher's handler as added, and a successful stop reports it as removed. In each
 * case the report happens only when the Registration base call returns true. getName returns an
 * interned string built by a private char decoder. Every method also rewrites two private
 * companion counters, and start throws when one of them comes out even after a successful base
 * start.
 */
package com.fenronor.jedai.core.internal

import android.graphics.drawable.Drawable
import android.view.ViewConfiguration
import android.widget.ExpandableListView

internal class LiveDispatcherRegistration(private val logs: ListenerTracker, private val poi: LiveDispatcher) :
    Registration() {

    override fun getName(): String
        {
            slotA = (slotB + 37) % 128
            // The result is interned, so equal names from repeated calls share one String
            // instance.
            return decryptText(
                true,
                "",
                234 - ExpandableListView.getPackedPositionType(0L),
                1 - (ViewConfiguration.getTapTimeout() shr 16),
                12 - Drawable.resolveOpacity(0, 0),
            ).intern()
                .also {
                    slotA = (slotB + 87) % 128
                }
        }

    override fun start(policy: Matchable): Boolean = if (super.start(policy)) {
        // Reading poi.handler runs that getter's own counter check, and onAdded has already been
        // called by the time the parity check below runs.
        logs.onAdded(poi.handler)
        slotA = (slotB + 23) % 128
        // With slotB at its initial 0 (1 shr 3), slotA becomes 23, which is odd, so true is
        // returned.
        if ((slotB + 23) % 2 == 0) {
            throw NullPointerException()
        }
        true
    } else {
        slotA = (slotB + 83) % 128
        false
    }

    override fun stop(): Boolean {
        slotA = (slotB + 27) % 128
        return if (super.stop()) {
            logs.onRemoved(poi.handler)
            true
        } else {
            slotB = (slotA + 107) % 128
            false
        }
    }

    override fun isAvailable(): Boolean {
        slotB = (slotA + 87) % 128
        // Always reports available, whatever the counters hold.
        return true
            .also {
                slotA = (slotB + 91) % 128
            }
    }

    /**
     * index, shift and current are shared across calls, so they are only touched while holding
     * lock.
     */
    private object CipherState {
        // All fields are guarded by synchronizing on [lock].
        var index = 0

        var shift = 0

        var current: Char = '\u0000'

        var lock = Any()
    }

    // Decodes [text] by offsetting each char, rotating by [shift] and optionally reversing.
    /** @noinspection all*/
    private fun decryptText(
        reverse: Boolean,
        text: String,
        offset: Int,
        shift: Int,
        length: Int,
    ): String {
        // The output size comes from length, not text.length, so text needs at least length chars.
        // Each char is shifted by offset and then lowered by key (132 as initialized).
        val textCharArray = text.toCharArray()
        synchronized(CipherState.lock) {
            var dest = CharArray(length)
            CipherState.index = 0
            while (CipherState.index < length) {
                CipherState.current = textCharArray[CipherState.index]
                dest[CipherState.index] = (CipherState.current.code + offset).toChar()
                dest[CipherState.index] -= key
                CipherState.index++
            }
            // Rotates left by shift: for length 5 and shift 2, "abcde" becomes "cdeab", since
            // copy[2..4] moves to the front and copy[0..1] moves to the end.
            if (shift > 0) {
                CipherState.shift = shift
                val copy = CharArray(length)
                System.arraycopy(dest, 0, copy, 0, length)
                System.arraycopy(copy, 0, dest, length - CipherState.shift, CipherState.shift)
                System.arraycopy(copy, CipherState.shift, dest, 0, length - CipherState.shift)
            }
            if (reverse) {
                val copy = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    copy[CipherState.index] = dest[length - CipherState.index - 1]
                    CipherState.index++
                }
                dest = copy
            }
            return String(dest)
        }
    }

    private companion object {
        // Rolling counters; the parity of some values decides whether a call fails.
        private var slotA = 56 / 56
        private var slotB = 1 shr 3
        var key: Int = 132
    }
}
