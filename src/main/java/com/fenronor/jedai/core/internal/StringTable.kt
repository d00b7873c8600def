/*
 * Fills a two-entry string array once, the first time the object is used. The init block sets base
 * and decodes four strings through decode, with arguments computed from Android framework calls
 * plus constants. It then joins them in pairs with StringCombiner.combine. decode subtracts base
 * from every char, so initBase has to run before the first decode.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

internal object StringTable {
    private var stateSize = 1
    private var base = 0
    private var guard = 0

    @JvmField
    val values: Array<String>

    init {
        // base must be 77 before any decode call, because decode reads it for every char.
        initBase()
        val firstKey = decode(false, "",
            TextUtils.indexOf("", '0', 0, 0) + 178, Color.argb(0, 0, 0, 0) + 11, 13 - Color.blue(0)).intern()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // values[0] combines the first two decoded strings, in that order.
        val first = StringCombiner.combine(firstKey,
            decode(false, "",
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 180,
                3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                14 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
        // values[1] combines the third and fourth decoded strings.
        val second = StringCombiner.combine(
            decode(false, "",
                177 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), (ViewConfiguration.getEdgeSlop() shr 16) + 11,
                (ViewConfiguration.getTapTimeout() shr 16) + 13).intern(),
            decode(false, "",
                TextUtils.indexOf("", "", 0, 0) + 176, MotionEvent.axisFromString("") + 6, Color.blue(0) + 11).intern())
        values = arrayOf(first, second)
        val next = stateSize + 23
        guard = next % 128
        val parity = next % 2
    }

    fun initBase() {
        base = 77
    }

    // Decodes an obfuscated string literal: shifts each char, rotates the array and optionally reverses it.
    private fun decode(reverse: Boolean, source: String, offset: Int, rotation: Int, length: Int): String {
        val chars = source.toCharArray()
        // ArrayShiftState's fields are shared static state, so all three passes run under its
        // lock.
        return synchronized(ArrayShiftState.lock) {
            val shifted =
                CharArray(length)
            ArrayShiftState.index = 0
            while (ArrayShiftState.index < length) {
                ArrayShiftState.current = chars[ArrayShiftState.index]
                // Each char gets offset added and base subtracted, and the result wraps to a
                // 16-bit char.
                shifted[ArrayShiftState.index] =
                    (ArrayShiftState.current.code + offset).toChar()
                shifted[ArrayShiftState.index] =
                    (shifted[ArrayShiftState.index].code - base).toChar()
                ArrayShiftState.index++
            }
            // This rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                ArrayShiftState.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(shifted, 0, copy, 0, length)
                System.arraycopy(
                    copy,
                    0,
                    shifted,
                    length - ArrayShiftState.shift,
                    ArrayShiftState.shift
                )
                System.arraycopy(
                    copy,
                    ArrayShiftState.shift,
                    shifted,
                    0,
                    length - ArrayShiftState.shift
                )
            }
            // Reversing happens after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                ArrayShiftState.index = 0
                while (ArrayShiftState.index < length) {
                    reversed[ArrayShiftState.index] =
                        shifted[length - ArrayShiftState.index - 1]
                    ArrayShiftState.index++
                }
                String(reversed)
            } else {
                String(shifted)
            }
        }
    }
}
