package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import kotlin.jvm.internal.Lambda

/**
 * Supplies an interned string through a char-shift decode. Each input char is moved by shift minus
 * the fixed offset, the buffer is then rotated left by a given count, and it can then be reversed.
 * invoke calls build, which passes reverse as true along with shift, rotation and length computed
 * from platform calls. decode locks ShiftCipherState and uses its fields as loop registers. init
 * must run initOffset before decode so that offset holds 147.
 */
internal object SizeStringSupplier : Lambda<String>(0), kotlin.jvm.functions.Function0<String> {
    private var offset = 0
    private var flowState = 0
    private var flowStep = 1

    init {
        initOffset()
        val next = flowState + 43
        flowStep = next % 128
    }

    // Shifts each character, rotates the result and optionally reverses it
    private fun decode(reverse: Boolean, encoded: String?, shift: Int, rotation: Int, length: Int): String {
        val chars = encoded?.toCharArray()
        return synchronized(ShiftCipherState.lock) {
            var out = CharArray(length)
            ShiftCipherState.index = 0
            // encoded needs at least length chars; a null encoded throws on the !! only when
            // length is positive.
            while (ShiftCipherState.index < length) {
                val position = ShiftCipherState.index
                ShiftCipherState.current = chars!![position]
                // Each char changes by shift minus offset, wrapping within 16 bits; for example,
                // shift 237 with offset 147 adds 90, so code 65 becomes 155.
                out[ShiftCipherState.index] = (ShiftCipherState.current.code + shift).toChar()
                val shifted = ShiftCipherState.index
                out[shifted] = out[shifted] - offset
                ShiftCipherState.index = shifted + 1
            }
            // A rotation r moves the first r chars to the end, so length 5 with r = 2 turns abcde
            // into cdeab. An r above length gives negative copy bounds, and arraycopy throws.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                val tail = ShiftCipherState.rotation
                System.arraycopy(copy, 0, out, length - tail, tail)
                val head = ShiftCipherState.rotation
                System.arraycopy(copy, head, out, 0, length - head)
            }
            // Reversal runs after rotation, so when both apply the rotated buffer is the one
            // mirrored.
            if (reverse) {
                val reversed = CharArray(length)
                ShiftCipherState.index = 0
                while (ShiftCipherState.index < length) {
                    var position = ShiftCipherState.index
                    reversed[position] = out[length - position - 1]
                    position++
                    ShiftCipherState.index = position
                }
                out = reversed
            }
            String(out)
        }
    }

    private fun build(): String {
        val next = flowState + 119
        flowStep = next % 128
        val value = decode(true,
                "",
                237 - Color.blue(0), TextUtils.indexOf("", '0', 0) + 15, Drawable.resolveOpacity(0, 0) + 37).intern()
        val after = flowState + 65
        flowStep = after % 128
        return value
    }

    override fun invoke(): String {
        val next = flowStep + 15
        flowState = next % 128
        val value = build()
        // invoke writes flowState twice, and the second write uses flowStep as build left it.
        val after = flowStep + 33
        flowState = after % 128
        return value
    }

    internal fun initOffset() {
        offset = 147
    }
}
