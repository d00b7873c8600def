package com.fenronor.jedai.core.service

import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.internal.StateHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class NameStringLambda : Lambda<String>(0), Function0<String>
{
    companion object
    {
        private var base = 0

        private var keyOffset = 0

        private var byteData: ByteArray? = null

        // Counters that only steer the opaque branches below
        private var state = 1

        private var shortData: ShortArray? = null

        private var charBase = 0

        private var stateIndex = 0

        init
        {
            initData()
        }

        @JvmField
        val instance = NameStringLambda()

        init
        {
            stateIndex = (state + 3) % 128
        }

        private fun initData()
        {
            charBase = 139198441
            byteData = byteArrayOf()
            keyOffset = -1218060617
            base = 122
        }

        // Each char is the previous one plus a keyed table entry, read backwards
        @JvmStatic
        private fun decryptName(i: Int, i1: Int, i2: Int, key: Byte, s: Short): String {
            return synchronized(StateHolder.lock) {
                val builder = StringBuilder()
                var length = i2 + base
                val lengthFromData = if (length == -1) 1 else 0
                if (lengthFromData != 0) {
                    val data = byteData
                    length = if (data != null) {
                        (data[keyOffset + i1] + base).toByte().toInt()
                    } else {
                        (shortData!![keyOffset + i1] + base).toShort().toInt()
                    }
                }

                if (length > 0) {
                    StateHolder.index = i1 + length - 2 + keyOffset + lengthFromData
                    StateHolder.key = key.toInt()
                    StateHolder.current = (i + charBase).toChar()
                    builder.append(StateHolder.current)
                    StateHolder.previous = StateHolder.current.code
                    StateHolder.counter = 1

                    while (StateHolder.counter < length) {
                        val data = byteData
                        StateHolder.current =
                            if (data != null) {
                                StateHolder.previous + ((data[StateHolder.index--] + s).toByte().toInt() xor StateHolder.key)
                            } else {
                                StateHolder.previous + ((shortData!![StateHolder.index--] + s).toShort().toInt() xor StateHolder.key)
                            }.toChar()
                        builder.append(StateHolder.current)
                        StateHolder.previous = StateHolder.current.code
                        StateHolder.counter++
                    }
                }
                builder.toString()
            }
        }
    }

    override fun invoke(): String {
        state = stateIndex.plus(57).rem(128)
        val size = nameString()
        val i = state + 103
        stateIndex = i % 128
        return if (
            i % 2 == 0
        ) size else throw NullPointerException()
    }

    private fun nameString(): String
    {
        state = stateIndex.plus(57).rem(128)
        val first = KeyEvent.normalizeMetaState(0) - 139198376
        val offset = 1218060617 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val size = decryptName(
            first,
            offset,
            (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 124,
            (Process.getGidForName("") + 83).toByte(),
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 67).toShort()
        )
        return size.intern().also {
            stateIndex = state.plus(59).rem(128)
        }
    }
}
