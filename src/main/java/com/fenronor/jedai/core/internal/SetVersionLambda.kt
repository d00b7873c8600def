/*
 * Turns the current cursor row into result entries. Six integer columns are read, and three of
 * them are passed to the builder's dialog. A delimited string column is then split, and each piece
 * becomes one entry that carries all six values. The column names and the separator come from the
 * two companion decoders, which keep their loop counters in shared state objects guarded by locks.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * Holds only the cursor, builder and output list it is given, and each call appends to the
 * caller's list.
 */
internal class SetVersionLambda(
        private val cursor: Cursor,
        private val builder: createClientSettingsBuilder,
        private val results: MutableList<getContextAttributionTag>
) : Lambda<Unit>(1), (Cursor) -> Unit {
    /**
     * Reads from the cursor supplied at construction, not from the argument, so the caller must
     * have positioned that cursor on the wanted row. getColumnIndexOrThrow throws
     * IllegalArgumentException if a decoded column name is absent.
     */
    override operator fun invoke(cursor: Cursor) {
        val sessionId = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleB("", null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).intern()))
        val clusterId = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleA(2 - (ViewConfiguration.getJumpTapTimeout() shr 16), TextUtils.getTrimmedLength("").toChar(), 7 - Gravity.getAbsoluteGravity(0, 0)).intern()))
        val locationId = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleA(9 - TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt(), (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 3 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()))
        val snapshotCount = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleB("", null, null, 126 - ExpandableListView.getPackedPositionChild(0L)).intern()))
        val likelihood = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleA((Process.myTid() shr 22) + 13, ((ViewConfiguration.getPressedStateDuration() shr 16) + 18011).toChar(), 5 - (ViewConfiguration.getTouchSlop() shr 8)).intern()))
        val id = this.cursor.getInt(this.cursor.getColumnIndexOrThrow(unscrambleA(18 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), Gravity.getAbsoluteGravity(0, 0) + 3).intern()))

        // A null dialog ends the call with UninitializedPropertyAccessException, so the non-null
        // assertion below cannot fail and no entries are added.
        val dialog = createClientSettingsBuilder.setVersion(builder)
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException(unscrambleA(TextUtils.getOffsetAfter("", 0) + 21, (Process.getGidForName("") + 1).toChar(), AudioTrack.getMinVolume().sign.toInt() + 14).intern())
        }
        // Runs before the string column is read, so the dialog receives these values even when
        // that column is null or yields no entries.
        dialog!!.bindIndices(snapshotCount, likelihood, locationId)

        // A null string leaves the list unchanged. split always returns at least one element, so
        // the isNotEmpty check always passes. An empty string gives one entry built from an empty
        // key, and a string with two separators gives three entries.
        this.cursor.getString(this.cursor.getColumnIndexOrThrow(unscrambleA(Color.red(0) + 35, ((ViewConfiguration.getTapTimeout() shr 16) + 62845).toChar(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 10).intern()))?.run {
            results.addAll(
                    split(unscrambleB("", null, null, (ViewConfiguration.getScrollBarSize() shr 8) + 127).intern())
                            .takeIf { it.isNotEmpty() }
                            ?.map { key ->
                                getContextAttributionTag(snapshotCount, likelihood, locationId, id, sessionId, clusterId, registerListener.getVersion(key))
                            } ?: emptyList()
            )
        }
    }


    companion object {
        private val table = charArrayOf()
        private val key = -4518909135641802252L


        private var flagA: Boolean = true
        private var offset = 121
        private val tableB = charArrayOf()

        private var flagB = true

        /**
         * Builds a string of the requested length in which character i is table[index + i] xor (i
         * * key) xor mask, keeping the low 16 bits.
         */
        private fun unscrambleA(index: Int, mask: Char, length: Int): String {
            // The loop counter lives in the shared DecodeState object, so the lock keeps
            // concurrent calls from advancing each other's index.
            synchronized(DecodeState.lock) {
                val charArray = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    val i = DecodeState.index
                    charArray[i] = (SetVersionLambda.table[index + i].code.toLong() xor (i * SetVersionLambda.key) xor mask.code.toLong()).toInt()
                            .toChar()
                    DecodeState.index = i + 1
                }
                return String(charArray)
            }
        }

        /**
         * Walks its source from the last element to the first. It shifts each element by mode to
         * pick a table slot, then subtracts offset from that slot's value. flagB selects the byte
         * source, otherwise flagA selects the char source, otherwise the int array is used.
         */
        private fun unscrambleB(input: String?, seedKey: String?, altInput: IntArray?, mode: Int): String {
            val seed = seedKey?.toCharArray()
            val keyBytes = (input as java.lang.String?)?.getBytes("")

            return synchronized(DecodeState3.lock) {
                val scrambleTable = tableB
                val scrambleOffset = offset

                when {
                    flagB -> {
                        DecodeState3.length = keyBytes!!.size
                        val output = CharArray(DecodeState3.length)
                        DecodeState3.index = 0
                        while (DecodeState3.index < DecodeState3.length) {
                            output[DecodeState3.index] =
                                    (scrambleTable[keyBytes[DecodeState3.length - 1 - DecodeState3.index] + mode] - scrambleOffset).toChar()
                            DecodeState3.index++
                        }
                        String(output)
                    }
                    flagA -> {
                        DecodeState3.length = seed!!.size
                        val output = CharArray(DecodeState3.length)
                        DecodeState3.index = 0
                        while (DecodeState3.index < DecodeState3.length) {
                            output[DecodeState3.index] =
                                    (scrambleTable[seed[DecodeState3.length - 1 - DecodeState3.index].code - mode] - scrambleOffset).toChar()
                            DecodeState3.index++
                        }
                        String(output)
                    }
                    else -> {
                        DecodeState3.length = altInput!!.size
                        val output = CharArray(DecodeState3.length)
                        DecodeState3.index = 0
                        while (DecodeState3.index < DecodeState3.length) {
                            output[DecodeState3.index] =
                                    (scrambleTable[altInput[DecodeState3.length - 1 - DecodeState3.index] - mode] - scrambleOffset).toChar()
                            DecodeState3.index++
                        }
                        String(output)
                    }
                }
            }
        }

    }
}
