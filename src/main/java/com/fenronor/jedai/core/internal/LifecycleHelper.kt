/*
 * Builds a LifecycleObserver that runs one callback on ON_START and another on ON_STOP, and
 * ignores every other event. observe calls observerFor, which wraps dispatch in a
 * LifecycleEventObserver. Each step rewrites the shared counters guard and stateSize, and the
 * parity of the updated value decides whether a step returns or throws. These counters are plain
 * fields of a singleton, so every caller and thread shares them. decode separately rebuilds a
 * string from byteTable, or from shortTable when byteTable is null, under the CharDecoderState
 * lock.
 */
package com.fenronor.jedai.core.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal object LifecycleHelper {
    private var guard = 0
    private var shortTable: ShortArray? = null
    private var stateSize = 1
    private var keyShift = 57213421
    private var byteTable: ByteArray? = byteArrayOf()
    private var base = 979807874
    private var shift = 107

    /**
     * Using the counters left by a first observe call (stateSize 31), ON_START gives step 40,
     * which is even, so onStart runs and the call returns normally. ON_STOP runs onStop and only
     * updates guard.
     */
    private fun dispatch(onStart:()-> Unit, onStop:()-> Unit, owner: LifecycleOwner, event: Lifecycle.Event) {
        val next = stateSize + 33
        guard = next % 128
        val parity = next % 2
        when (event) {
            Lifecycle.Event.ON_START -> {
                onStart()
                val step = stateSize + 9
                guard = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
                val step = stateSize + 7
                guard = step % 128
                val stepParity = step % 2
            }
            else -> Unit
        }
    }

    /**
     * The returned observer captures both callbacks and forwards every event to dispatch. With
     * guard 4 on entry from a first observe call, step is 31, which is odd, so the observer is
     * returned and stateSize becomes 31.
     */
    private fun observerFor(onStart:()->Unit, onStop:()->Unit): LifecycleObserver {
        val next = stateSize + 67
        guard = next % 128
        val parity = next % 2
        val observer = LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
            dispatch(onStart, onStop, owner, event)
        }
        val step = guard + 27
        stateSize = step % 128
        if (step % 2 != 0) {
            return observer
        }
        throw ArithmeticException("/ by zero")
    }

    /**
     * On the first call guard is 0, so next is 65, which is odd, and stateSize becomes 65.
     * observerFor then leaves stateSize at 31, so step here is 92 and guard becomes 92.
     */
    fun observe(onStart: () -> Unit, onStop: () -> Unit): LifecycleObserver {
        val next = guard + 65
        stateSize = next % 128
        if (next % 2 != 0) {
            val observer = observerFor(onStart, onStop)
            val step = stateSize + 61
            guard = step % 128
            val parity = step % 2
            return observer
        }
        observerFor(onStart, onStop)
        throw NullPointerException()
    }

    // Decodes an obfuscated string literal from the byte table, or the short table when there is none.
    private fun decode(
        charOffset: Int,
        tableOffset: Int,
        lengthOffset: Int,
        key: Byte,
        delta: Short,
    ): String {
        return synchronized(CharDecoderState.lock) {
            val stringBuilder = StringBuilder()
            val currentShift = shift
            // The length comes from the table only when lengthOffset plus shift is exactly -1. In
            // that case the read position also starts one entry further along.
            var length = lengthOffset + currentShift
            val fromTable = length == -1
            if (fromTable) {
                val bytes = byteTable
                // byteTable starts as an empty array, not null, so this branch is the one taken
                // unless byteTable is later set to null.
                length = if (bytes != null) {
                    (bytes[base + tableOffset] + currentShift).toByte().toInt()
                } else {
                    (shortTable!![base + tableOffset] + currentShift).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                CharDecoderState.position = tableOffset + length - 2 + base + if (fromTable) 1 else 0
                CharDecoderState.key = key.toInt()
                // The first char does not come from a table. It is charOffset plus keyShift.
                CharDecoderState.current = (charOffset + keyShift).toChar()
                stringBuilder.append(CharDecoderState.current)
                CharDecoderState.previous = CharDecoderState.current
                CharDecoderState.index = 1
                // Each later char adds a table entry, shifted by delta and XORed with key, to the
                // previous char. Entries are read backwards from position.
                while (CharDecoderState.index < length) {
                    val bytes = byteTable
                    if (bytes != null) {
                        val b = bytes[CharDecoderState.position--]
                        CharDecoderState.current = (CharDecoderState.previous.code + ((b + delta).toByte().toInt() xor CharDecoderState.key.toInt())).toChar()
                    } else {
                        val value = shortTable!![CharDecoderState.position--]
                        CharDecoderState.current = (CharDecoderState.previous.code + ((value + delta).toShort().toInt() xor CharDecoderState.key.toInt())).toChar()
                    }
                    stringBuilder.append(CharDecoderState.current)
                    CharDecoderState.previous = CharDecoderState.current
                    ++CharDecoderState.index
                }
            }
            stringBuilder.toString()
        }
    }
}
