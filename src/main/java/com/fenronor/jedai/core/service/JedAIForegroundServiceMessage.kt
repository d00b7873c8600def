/*
 * Produces a name string: buildName() derives its arguments from Android framework calls and
 * passes them to decode(), which rebuilds characters one at a time from byteTable, or from
 * shortTable when byteTable is null. The init block sets the table and the three integer biases
 * before any invoke. decode() keeps its cursor, key, previous character and count in StateHolder
 * rather than in locals, so it holds StateHolder.lock for the whole walk, and other code using
 * that lock shares these fields.
 */
package com.fenronor.jedai.core.service

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.internal.StateHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object JedAIForegroundServiceMessage : Lambda<Any>(0), Function0<Any> {
    private var byteTable: ByteArray? = null
    private var shortTable: ShortArray? = null

    private var indexBase: Int = 0
    private var sizeBias: Int = 0
    private var charBias: Int = 0

    init {
        initTables()
    }

    override fun invoke(): Any {
        return buildName()
    }

    /**
     * These biases pair with buildName's constants: charBias is added to charBase, indexBase to
     * indexOffset, and sizeBias to spanRef.
     */
    private fun initTables() {
        charBias = -514362401
        byteTable = byteArrayOf()
        indexBase = -2038115706
        sizeBias = 68
    }

    private fun buildName(): String {
        // resolveSizeAndState(0, 0, 0) returns 0, so the first character's code becomes 514362466
        // - 514362401 = 65.
        val charBase = View.resolveSizeAndState(0, 0, 0) + 514362466
        val complexToFloat = TypedValue.complexToFloat(0)
        // indexOffset is 2038115706 plus the sign of complexToFloat(0), which is 0, so indexBase +
        // indexOffset is 0. spanRef is -14, the mask is 0, and stride is 89 whenever the
        // pressed-state duration is below 65536.
        return decode(
            charBase,
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2038115706,
            TextUtils.getTrimmedLength("") - 14,
            Color.alpha(0).toByte(),
            (89 - (ViewConfiguration.getPressedStateDuration() shr 16)).toShort()
        ).intern()
    }

    // Each character is the previous one plus a table entry shifted by stride and xored with mask.
    private fun decode(
        charBase: Int,
        indexOffset: Int,
        spanRef: Int,
        mask: Byte,
        stride: Short
    ): String = synchronized(StateHolder.lock) {
        val messageInfo = StringBuilder()
        // Here span is -14 + 68 = 54; only a span of exactly -1 makes the length come from the
        // table.
        var span = spanRef + sizeBias
        val lengthFromTable = span == -1
        if (lengthFromTable) {
            val bytes = byteTable
            // The table entry plus sizeBias is narrowed back to a byte or short, so the length
            // wraps the way the stored type does.
            span = if (bytes != null) {
                (bytes[indexBase + indexOffset] + sizeBias).toByte().toInt()
            } else {
                (shortTable!![indexBase + indexOffset] + sizeBias).toShort().toInt()
            }
        }

        // A span of zero or less yields an empty string.
        if (span > 0) {
            // The cursor starts at the last entry needed and walks backward, one entry for each
            // character after the first; when the length came from the table, one is added to skip
            // that entry.
            StateHolder.cursor = indexOffset + span - 2 + indexBase + (if (lengthFromTable) 1 else 0)
            StateHolder.key = mask.toInt()
            StateHolder.current = (charBase + charBias).toChar()
            messageInfo.append(StateHolder.current)
            StateHolder.previous = StateHolder.current.code
            StateHolder.count = 1
            while (StateHolder.count < span) {
                val bytes = byteTable
                if (bytes != null) {
                    val value = bytes[StateHolder.cursor--]
                    // Each step adds (entry + stride), narrowed to a byte and xored with the key,
                    // to the previous character; entry 10 with stride 89 and key 0 adds 99.
                    StateHolder.current = (StateHolder.previous + ((value + stride).toByte().toInt() xor StateHolder.key.toInt())).toChar()
                } else {
                    val value = shortTable!![StateHolder.cursor--]
                    StateHolder.current = (StateHolder.previous + ((value + stride).toShort().toInt() xor StateHolder.key.toInt())).toChar()
                }
                messageInfo.append(StateHolder.current)
                StateHolder.previous = StateHolder.current.code
                StateHolder.count++
            }
        }

        messageInfo.toString()
    }
}
