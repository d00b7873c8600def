/*
 * Turns a VisitRecord into ContentValues, with one entry per record field plus a GeoHash of its
 * latitude and longitude. mapFrom casts its argument and hands it to toContentValues, which
 * delegates to buildValues. Every key is built at run time by decode or decodeWide from arguments
 * computed through Android platform calls, then interned. Each value comes straight from a record
 * accessor. decode and decodeWide each lock a shared state object and reset its index before
 * looping, so concurrent calls do not interleave on that shared counter.
 */
package com.fenronor.jedai.core.internal

import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.common.mapper.Mapper
import com.fenronor.jedai.core.geohash.GeoHash

internal class VisitContentMapper : Mapper {
    override fun mapFrom(o: Any?): Any? {
        // A null or non-VisitRecord argument makes this cast throw, so mapFrom never returns for
        // such input.
        val n = o as VisitRecord
        return toContentValues(n)
    }

    companion object {
        /**
         * Entries are put in a fixed order, and ContentValues keeps one value per key, so a
         * repeated key would overwrite the earlier value.
         */
        private fun buildValues(n: VisitRecord): ContentValues {
            val contentValues = ContentValues()
            contentValues.put(
                decode(
                    (android.os.Process.getThreadPriority(0) + 20 shr 6) + 6,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 14
                ).intern(),
                n.arrivalTime()
            )
            // For decodeWide keys, the first argument is the enciphered text, and the second only
            // limits how many deciphered chars are kept.
            contentValues.put(decodeWide("", 18 - TextUtils.lastIndexOf("", '0', 0)).intern(), n.departureTime())
            val minVolume = AudioTrack.getMinVolume()
            // The sign of the platform minimum volume, which is 1, 0 or -1, shifts the start index
            // passed to decode.
            val minVolumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            contentValues.put(
                decode(
                    minVolumeSign + 20,
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 15177).toChar(),
                    12 - packedPositionForChild.compareTo(0L)
                ).intern(),
                n.localArrivalTime()
            )
            val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
            contentValues.put(
                decode(
                    33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (packedPositionForChild1.compareTo(0L) + 54186).toChar(),
                    18 - Drawable.resolveOpacity(0, 0)
                ).intern(),
                n.stamp()
            )
            contentValues.put(
                decode(
                    50 - android.os.Process.getGidForName(""),
                    Color.blue(0).toChar(),
                    View.MeasureSpec.getMode(0) + 8
                ).intern(),
                n.lat()
            )
            contentValues.put(decodeWide("", 9 - ExpandableListView.getPackedPositionType(0L)).intern(), n.lng())
            // This column is derived rather than read: it is GeoHash.encode applied to the same
            // lat and lng stored above.
            contentValues.put(
                decodeWide("", 7 - Drawable.resolveOpacity(0, 0)).intern(),
                GeoHash.encode(n.lat(), n.lng())
            )
            contentValues.put(
                decode(
                    ExpandableListView.getPackedPositionChild(0L) + 60,
                    ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 28269).toChar(),
                    KeyEvent.normalizeMetaState(0) + 7
                ).intern(),
                n.netCountry()
            )
            contentValues.put(decodeWide("", 3 - TextUtils.indexOf("", '0', 0)).intern(), n.simCountry())
            contentValues.put(
                decode(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 66,
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 4
                ).intern(),
                n.endTime()
            )
            val maxVolume = AudioTrack.getMaxVolume()
            val maxVolumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            contentValues.put(
                decode(
                    View.combineMeasuredStates(0, 0) + 70,
                    (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                    maxVolumeSign + 6
                ).intern(),
                n.label()
            )
            val maxVolume1 = AudioTrack.getMaxVolume()
            val maxVolumeSign1 = if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1
            contentValues.put(
                decode(
                    78 - maxVolumeSign1,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    9 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                ).intern(),
                n.category()
            )
            contentValues.put(decodeWide("", Color.blue(0) + 6).intern(), n.source())
            contentValues.put(
                decodeWide("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14).intern(),
                n.score()
            )
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val complexSign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
            contentValues.put(decodeWide("", 10 - complexSign).intern(), n.details())
            return contentValues
        }

        @JvmStatic
        fun toContentValues(n: VisitRecord): ContentValues {
            return buildValues(n)
        }

        // XORs each char with the mask and a position-dependent multiple of the seed.
        private fun decode(start: Int, mask: Char, length: Int): String {
            // Holding XorDecodeState.lock serialises use of the shared index, so two threads never
            // advance each other's loop.
            return synchronized(XorDecodeState.lock) {
                val out = CharArray(length)
                XorDecodeState.index = 0
                while (XorDecodeState.index < length) {
                    val i = XorDecodeState.index
                    // This reads data at start + i, XORs it with i * offset and the mask, and
                    // truncates the result back to a 16-bit char. For example, at i = 0 the offset
                    // term is 0, so the output is simply data[start] XOR mask.
                    out[i] = (data[start + i].code.toLong() xor (i.toLong() * offset) xor mask.code.toLong())
                        .toInt().toChar()
                    XorDecodeState.index = i + 1
                }
                String(out)
            }
        }

        /**
         * This is the multiplier for the position term in decode; it is declared var but only read
         * in this class.
         */
        private var offset: Long = -2950500228566753605L

        // Deciphers the input two chars at a time with 16 rounds, keeping the first `length` chars.
        private fun decodeWide(p0: String?, length: Int): String {
            // A null input leaves chars null, and the !! below then throws.
            val chars = p0?.toCharArray()
            return synchronized(PairDecodeState.lock) {
                // The buffer has the full input length and is cut to length only when the String
                // is built.
                val out = CharArray(chars!!.size)
                PairDecodeState.index = 0
                val pair = CharArray(2)
                // The loop consumes two chars per step, so the input length must be even, or
                // chars[start + 1] throws on the last step.
                while (PairDecodeState.index < chars.size) {
                    val start = PairDecodeState.index
                    pair[0] = chars[start]
                    pair[1] = chars[start + 1]
                    // Each pair restarts from fixedSum, and delta is subtracted after every round,
                    // in the manner of a TEA decipher on 16-bit halves.
                    var sum = fixedSum
                    for (i in 0..15) {
                        val high = pair[1].code
                        val low = pair[0].code
                        // The second char is updated first from the first char, and then the first
                        // char from the new second. All arithmetic is done on Int and truncated to
                        // 16 bits by toChar.
                        val newHigh =
                            (high - ((low + sum) xor ((low shl 4) + k3.code) xor ((low ushr 5) + k0.code))).toChar()
                        pair[1] = newHigh
                        val mixed = (newHigh.code + sum) xor ((newHigh.code shl 4) + k2.code)
                        pair[0] = (low - (((newHigh.code ushr 5) + k1.code) xor mixed)).toChar()
                        sum -= delta
                    }
                    out[start] = pair[0]
                    out[start + 1] = pair[1]
                    PairDecodeState.index = start + 2
                }
                // Only the first length chars are returned, so length must not exceed the input
                // size, or the String constructor throws.
                String(out, 0, length)
            }
        }

        /**
         * These are the round keys for decodeWide: k0 and k3 feed the second-char update, and k1
         * and k2 feed the first-char update.
         */
        private var k2: Char = '\udaf9'
        private var k3: Char = '\u19ea'
        private var k0: Char = '\ud684'
        /**
         * This is the starting sum for every pair in decodeWide, and delta is the amount taken
         * from it once per round.
         */
        private val fixedSum: Int = 58224
        private var k1: Char = '\u8725'
        private val delta: Int = 40503
        /**
         * These are the source chars that decode indexes from start up to start + length - 1.
         */
        private val data = charArrayOf()
    }
}
