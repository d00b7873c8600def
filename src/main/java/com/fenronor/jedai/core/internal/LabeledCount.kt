/*
 * Holds an id, a label and a count, and builds its text form by placing the id, label and count
 * between pieces produced at run time by the companion's decode, ending with ')'. decode runs a
 * rolling mix over four-char state and feed arrays while holding ScrambleState.lock. It writes its
 * loop index and last mixed char into that shared object, so concurrent calls run one at a time.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

data class LabeledCount(
    val id: Int,
    val label: String,
    val count: Int
) {

    /**
     * Each text piece is decoded again on every call and then interned, so repeated calls share
     * one String instance per piece.
     */
    override fun toString(): String =
        StringBuilder()
            .append(decode("", "", "", (ViewConfiguration.getPressedStateDuration() shr 16) - 978737470, (View.getDefaultSize(0, 0) + 30609).toChar()).intern())
            .append(id)
            .append(decode("", "", "", -1887534711 - Color.alpha(0), (-1 - android.os.Process.getGidForName("")).toChar()).intern())
            .append(label)
            .append(decode("", "", "", TextUtils.getTrimmedLength(""), (24897 - Color.blue(0)).toChar()).intern())
            .append(count)
            .append(')')
            .toString()

    private companion object {
        private var longMask: Long = 0L
        private var intMask: Int = 1964915706
        private var charMask: Char = '\u0000'

        // Decodes an obfuscated string constant with a rolling state seeded from the given chars.
        fun decode(seed: String?, data: String?, stateSeed: String?, shift: Int, mix: Char): String {
            val stateChars = stateSeed?.toCharArray()
            val dataChars = data?.toCharArray()
            val seedChars = seed?.toCharArray()
            // The loop counter lives in the shared ScrambleState, so the lock keeps one call from
            // overwriting another call's index or last value mid-loop.
            synchronized(ScrambleState.lock) {
                // The !! calls throw NullPointerException when stateSeed, seed or data is null.
                // state and feed need at least four chars once the loop runs.
                val state = stateChars!!.clone()
                val feed = seedChars!!.clone()
                state[0] = (mix.code xor state[0].code).toChar()
                feed[2] = (feed[2].code + shift.toChar().code).toChar()
                val length = dataChars!!.size
                val result = CharArray(length)
                ScrambleState.index = 0
                while (ScrambleState.index < length) {
                    val index = ScrambleState.index
                    // For index 0 the carry comes from slot 2 and slot 3 is rewritten. For index 1
                    // the carry comes from slot 3 and slot 0 is rewritten.
                    val next = (index + 2) % 4
                    val target = (index + 3) % 4
                    val product = state[index % 4].code * 32718
                    val carry = feed[next]
                    val mixed = ((product + carry.code) % 65535).toChar()
                    ScrambleState.last = mixed
                    feed[target] = ((state[target].code * 32718 + carry.code) / 65535).toChar()
                    state[target] = mixed
                    // The xor is done in Long and then truncated to a Char, so only the low 16
                    // bits of the masks affect the output.
                    result[index] = (mixed.code.toLong() xor dataChars[index].code.toLong() xor longMask xor intMask.toLong() xor charMask.code.toLong()).toInt().toChar()
                    ScrambleState.index = index + 1
                }
                return String(result)
            }
        }
    }
}
