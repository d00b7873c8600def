package com.fenronor.jedai.core.service

import android.view.Gravity
import com.fenronor.jedai.core.internal.ProtocolCounters
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class GravityStringLambda : Lambda<String>(0), Function0<String>
{
    companion object
    {
        // Counters that only steer the opaque branches below
        private var state = 1

        private var key = 0L

        private var stateIndex = 0

        init
        {
            initKey()
        }

        @JvmField
        val instance = GravityStringLambda()

        init
        {
            val i = state + 55
            stateIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKey()
        {
            key = 2698597897706460569L
        }

        // XORs each char with its index times the factor and with the key
        @JvmStatic
        private fun decode(s: String, factor: Int): String {
            val chars = s.toCharArray()
            return synchronized(ProtocolCounters.lock) {
                ProtocolCounters.factor = factor
                val resultChars = CharArray(chars.size).also { ProtocolCounters.index = 0 }
                while (ProtocolCounters.index < chars.size) {
                    resultChars[ProtocolCounters.index] =
                        (chars[ProtocolCounters.index].code.toLong() xor
                                (ProtocolCounters.factor * ProtocolCounters.index).toLong() xor
                                key).toInt().toChar()
                    ProtocolCounters.index++
                }
                String(resultChars) }
        }
    }

    override fun invoke(): String {
        val i = state + 31
        stateIndex = i % 128

        val s: String
        if (i % 2 != 0) {
            s = gravityName()
            throw ArithmeticException("/ by zero")
        } else {
            s = gravityName()
        }
        return s
    }

    private fun gravityName(): String {
        val i = stateIndex + 39
        state = i % 128
        return (if (i % 2 != 0)
            decode("", 60859 - Gravity.getAbsoluteGravity(0, 0))
        else
            decode("", Gravity.getAbsoluteGravity(0, 1) * 60859)
        ).intern()
    }

}
