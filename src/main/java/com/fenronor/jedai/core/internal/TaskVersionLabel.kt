/*
 * Builds a text label for a task as a Function0. invoke calls label, which joins strings from
 * decryptLabel with the task work's name and the simple class name of the given
 * ForegroundServiceState. Both methods step shared counters modulo 128 and throw when the sum has
 * the rejected parity.
 */
package com.fenronor.jedai.core.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.view.View
import com.fenronor.jedai.core.service.ForegroundServiceState

internal class TaskVersionLabel(
        private val taskBase: TaskBase,
        private val state: ForegroundServiceState
) : kotlin.jvm.functions.Function0<Any> {

        private fun label(): String {
                val sb = StringBuilder().append(decryptLabel("", Color.green(0)).intern())
                // TaskBase.getTaskWork must return non-null here; a null task work raises
                // NullPointerException through the !! operator.
                val result = sb.append(TaskBase.getTaskWork(taskBase)!!.name)
                        .append(decryptLabel("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                        .append(state::class.java.simpleName)
                        .append(decryptLabel("", -1 - ImageFormat.getBitsPerPixel(0)).intern())
                        .toString()
                // From evenCounter 0 the sum is 57, which is odd, so the built text is returned.
                val next = evenCounter + 57
                oddCounter = next % 128
                if (next % 2 != 0) {
                        return result
                }
                throw NullPointerException()
        }

        override fun invoke(): Any {
                val first = oddCounter + 63
                evenCounter = first % 128
                val text = label()
                val second = evenCounter + 37
                oddCounter = second % 128
                if (second % 2 != 0) {
                        return text
                }
                throw ArithmeticException("/ by zero")
        }

        companion object {
                // Counters shared by all instances; they drive the parity guards above.
                private var evenCounter:Int = 0
                private var oddCounter:Int = 1
                private var key:Long = 489412502644455306

                /**
                 * Passes the input through CharShuffler.shuffle with key. It then XORs each char
                 * from index 4 onward with the char at index mod 4 and with (index - 4) times key,
                 * and returns everything after the first four chars.
                 */
                private fun decryptLabel(one: String, two: Int): String {
                        val arrayOfChar = one.toCharArray()
                        // CharShuffler.position and step are shared fields, so the lock is held
                        // for the whole loop.
                        synchronized(com.fenronor.jedai.core.internal.CharShuffler.lock) {
                                val arrayChar = com.fenronor.jedai.core.internal.CharShuffler.shuffle(key, arrayOfChar, two)
                                com.fenronor.jedai.core.internal.CharShuffler.position = 4
                                while (true) {
                                        val position = com.fenronor.jedai.core.internal.CharShuffler.position
                                        if (position < arrayChar.size) {
                                                com.fenronor.jedai.core.internal.CharShuffler.step = position - 4
                                                val position2 = com.fenronor.jedai.core.internal.CharShuffler.position
                                                arrayChar[position2] = (arrayChar[position2].code.toLong() xor
                                                        arrayChar[position2 % 4].code.toLong() xor
                                                        com.fenronor.jedai.core.internal.CharShuffler.step * key
                                                        ).toInt().toChar()
                                                com.fenronor.jedai.core.internal.CharShuffler.position++
                                        } else {
                                                // The first four chars are dropped, so shuffle must
                                                // return at least four chars, or the String
                                                // constructor throws.
                                                return String(arrayChar, 4, arrayChar.size - 4)
                                        }
                                }
                        }
                }
        }
}
