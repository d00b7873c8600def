/*
 * Decodes one fixed text by looking up each source element, read from last to first, in a char
 * table and subtracting keyOffset. The init block sets the table, offset and source flags first,
 * and the counter check there does not throw. On the first invoke the counters run 174, 149 and
 * 63, then 116, which is even, so the decoded text is returned. ProtocolSettings holds the shared
 * size and index, so they are only used inside its lock.
 */
package com.fenronor.jedai.core.internal

import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda

internal object ZoomControlsString : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    // Counters that drive the obfuscated branch selection.
    private var controlCounter = 0
    private var controlState = 1

    /**
     * keyOffset is subtracted from every char looked up in data. useBytes takes precedence over
     * useChars, and if neither is set the integer indices are used.
     */
    private var keyOffset: Int = 0
    private var useChars: Boolean = false
    private var useBytes: Boolean = false

    private lateinit var data: CharArray

    init {
        initDefaults()
        val step = controlCounter + 125
        controlState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override operator fun invoke(): Any? {
        val step = controlState + 49
        controlCounter = step % 128
        if (step % 2 == 0) {
            val text = buildString()
            val nextStep = controlState + 53
            controlCounter = nextStep % 128
            if (nextStep % 2 == 0) {
                return text
            }
            throw ArithmeticException("divide by zero")
        }
        buildString()
        throw NullPointerException()
    }

    private fun buildString(): String {
        val step = controlCounter + 103
        controlState = step % 128
        // The shift is 128 minus the sign of the zoom timeout, so it is 127, 128 or 129.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Only the text argument is non-null. This matches the useBytes branch that initDefaults
        // selects, since the other branches require their own non-null input.
        val text = decodeText(
            "",
            null,
            null,
            128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        ).intern()
        val nextStep = controlCounter + 17
        controlState = nextStep % 128
        return text
    }

    private fun initDefaults() {
        keyOffset = 281
        useChars = true
        data = charArrayOf()
        useBytes = true
    }

    // Maps each source element, read back to front, through the lookup table.
    private fun decodeText(
        text: String?,
        charText: String?,
        indices: IntArray?,
        shift: Int
    ): String {
        // ISO-8859-1 turns each char up to 0xFF into a single byte; Kotlin bytes are signed, from
        // -128 to 127.
        val encoded = text?.toByteArray(charset("ISO-8859-1"))
        val charArray = charText?.toCharArray()

        return synchronized(ProtocolSettings.lock) {
            val d = data
            val start = keyOffset

            // Because useBytes is checked first, the bytes branch is taken whenever it is set,
            // even though useChars is also true.
            when {
                useBytes -> {
                    ProtocolSettings.size = encoded!!.size
                    val result = CharArray(ProtocolSettings.size)

                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        result[ProtocolSettings.index] =
                            (
                                    d[
                                            encoded[ProtocolSettings.size - 1 - ProtocolSettings.index] + shift
                                    ].code - start
                                    ).toChar()

                        ProtocolSettings.index += 1
                    }

                    result.concatToString()
                }

                useChars -> {
                    ProtocolSettings.size = charArray!!.size
                    val result = CharArray(ProtocolSettings.size)

                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        result[ProtocolSettings.index] =
                            (
                                    d[
                                            charArray[ProtocolSettings.size - 1 - ProtocolSettings.index].code - shift
                                    ].code - start
                                    ).toChar()

                        ProtocolSettings.index += 1
                    }

                    result.concatToString()
                }

                else -> {
                    ProtocolSettings.size = indices!!.size
                    val result = CharArray(ProtocolSettings.size)

                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.size) {
                        result[ProtocolSettings.index] =
                            (
                                    d[
                                            indices[ProtocolSettings.size - 1 - ProtocolSettings.index] - shift
                                    ].code - start
                                    ).toChar()

                        ProtocolSettings.index += 1
                    }

                    result.concatToString()
                }
            }
        }
    }
}
