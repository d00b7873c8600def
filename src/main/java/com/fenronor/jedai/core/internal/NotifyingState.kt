/*
 * Wraps a Registration so that a successful start tells the listener it entered the source's
 * current state, and a successful stop tells it that it left. The listener is called only after
 * super.start or super.stop returns true. getName and start build strings with the companion's
 * decrypt, which walks a data table backwards under the CharDecoderState lock. The companion
 * counters clearIndex and setIndex are stepped modulo 128 on each call. In getName, in start's
 * failure path and in isAvailable, their parity decides between returning and throwing.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.math.sign

class NotifyingState(
    private val listener: StateListener,
    private val source: StateSource
) : Registration() {

    override fun getName(): String {
        // With the initial setIndex of 1, first is 102 and second is 124, which is even, so the
        // call returns versionText. getName never changes setIndex, so this outcome repeats until
        // another method moves it.
        val first = setIndex + 101
        clearIndex = first % 128
        val complexToFloat = TypedValue.complexToFloat(0)
        val maxVolume = AudioTrack.getMaxVolume()
        // Each argument is a constant plus the sign or a shifted value of a platform call, fed
        // into decrypt's seed, index, offset, key and salt in that order.
        val versionText = decrypt(
                1474698626 + ExpandableListView.getPackedPositionForChild(0, 0).sign,
                1435277792 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                -65 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                ((KeyEvent.getMaxKeyCode() shr 16) + 121).toByte(),
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort()
        ).intern()
        val second = setIndex + 123
        clearIndex = second % 128
        if (second % 2 == 0) {
            return versionText
        }
        // An odd counter ends in an ArithmeticException
        38 / 0
        return versionText
    }

    override fun start(version: Matchable): Boolean {
        val first = setIndex + 125
        clearIndex = first % 128
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Decodes the checked parameter name; the result is not used
        decrypt(1474698672 - Color.red(0),
                1435277787 + (ViewConfiguration.getLongPressTimeout() shr 16),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 68,
                (TextUtils.getOffsetBefore("", 0) + 37).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8).toShort()
        ).intern()
        // When super.start fails with setIndex at 1, second is 94, which is even, so false is
        // returned and the listener is not told anything.
        if (!super.start(version)) {
            val second = setIndex + 93
            clearIndex = second % 128
            if (second % 2 == 0) {
                return false
            }
            53 / 0
            return false
        }
        // The listener gets the state the source reports at this moment, after the registration
        // has started.
        listener.onEnter(source.current())
        return true
    }

    override fun stop(): Boolean {
        // setIndex moves before super.stop, but clearIndex moves only after a successful exit
        // notification, so a failed stop leaves clearIndex unchanged.
        setIndex = (clearIndex + 103) % 128
        val version = super.stop()
        if (version) {
            listener.onExit(source.current())
            clearIndex = (setIndex + 73) % 128
        }
        return version
    }

    override fun isAvailable(): Boolean {
        val current = clearIndex
        // This value is overwritten two lines later. With clearIndex at 0, next is 45, which is
        // odd, so true is returned; an even next throws NullPointerException.
        setIndex = (current + 11) % 128
        val next = current + 45
        setIndex = next % 128
        if (next % 2 != 0) {
            return true
        }
        throw NullPointerException()
    }

    private companion object {
        /**
         * baseOffset is added to offset to give the element count, placeOffset shifts index into
         * the table, and seedBase is added to seed to give the first char.
         */
        var baseOffset: Int = 74
        var placeOffset: Int = -1435277755
        /**
         * byteData is non-null, so the byte branches are the ones taken; shortData is read only
         * when byteData is null.
         */
        val byteData: ByteArray? = byteArrayOf()
        val shortData: ShortArray? = null
        val seedBase: Int = -1474698560

        // Call counters; their parity decides whether a call completes
        var clearIndex = 0
        var setIndex: Int = 1

        @JvmStatic
        fun decrypt(seed: Int, index: Int, offset: Int, key: Byte, salt: Short): String {
            synchronized(CharDecoderState.lock) {
                val decodedStringBuilder = StringBuilder()
                val base = baseOffset
                var elements = offset + base

                // A length of -1 means the real length is read from the data table
                val isLengthStored = elements == -1
                if (isLengthStored) {
                    elements = if (byteData != null) {
                        (byteData[placeOffset + index] + base).toByte().toInt()
                    } else {
                        (shortData!![placeOffset + index] + base).toShort().toInt()
                    }
                }

                // Decode the data starting from the seed and using the specified key and salt
                if (elements > 0) {
                    // The first char comes from the seed, so elements - 1 table values remain. pos
                    // starts at the last of them and counts down to placeOffset + index, or one
                    // slot later when that slot holds the stored length.
                    CharDecoderState.pos =
                        index + elements - 2 + placeOffset + (if (isLengthStored) 1 else 0)
                    CharDecoderState.key = key.toInt()
                    CharDecoderState.current = (seed + seedBase).toChar()
                    decodedStringBuilder.append(CharDecoderState.current)
                    CharDecoderState.previous = CharDecoderState.current
                    CharDecoderState.counter = 1
                    while (CharDecoderState.counter < elements) {
                        if (byteData != null) {
                            val value = byteData[CharDecoderState.pos--]
                            // Each char is the previous char plus the salted table value xored
                            // with the key, so every output char depends on all earlier ones.
                            // toByte truncates the salted sum to 8 bits before the xor.
                            CharDecoderState.current = (CharDecoderState.previous.code +
                                    ((value + salt).toByte().toInt() xor CharDecoderState.key)).toChar()
                        } else {
                            val value = shortData!![CharDecoderState.pos--]
                            CharDecoderState.current = (CharDecoderState.previous.code +
                                    ((value + salt).toShort().toInt() xor CharDecoderState.key)).toChar()
                        }
                        decodedStringBuilder.append(CharDecoderState.current)
                        CharDecoderState.previous = CharDecoderState.current
                        CharDecoderState.counter++
                    }
                }

                // Return the decoded string
                return decodedStringBuilder.toString()
            }
        }
    }
}
