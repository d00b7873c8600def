package com.fenronor.jedai.core.service

import android.view.View
import com.fenronor.jedai.core.internal.CipherUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class VersionStringLambda : Lambda<String>(0), Function0<String>
{
    companion object
    {
        // Counters that only steer the opaque branches below
        private var state = 1

        private var baseKey = IntArray(0)

        private var stateIndex = 0

        init
        {
            initBaseKey()
        }

        @JvmField
        val instance = VersionStringLambda()

        init
        {
            stateIndex = (state + 11) % 128
        }

        private fun initBaseKey()
        {
            baseKey = intArrayOf()
        }

        // Block decoder: every two ints of data give four chars of the result
        @JvmStatic
        private fun decrypt(data: IntArray, blockCount: Int): String
        {
            return synchronized(CipherUtil.lock) {
                val block = CharArray(4)
                val resultChars = CharArray(data.size shl 1)
                val expandedKey = baseKey.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < data.size) {
                    val pos = CipherUtil.index
                    block[0] = (data[pos] shr 16).toChar()
                    block[1] = data[pos].toChar()
                    block[2] = (data[pos + 1] shr 16).toChar()
                    block[3] = data[pos + 1].toChar()
                    CipherUtil.left = (block[0].code shl 16) + block[1].code
                    CipherUtil.right = (block[2].code shl 16) + block[3].code
                    CipherUtil.expandKey(expandedKey)
                    for (i in 0..15) {
                        CipherUtil.left = CipherUtil.left xor expandedKey[i]
                        CipherUtil.right = CipherUtil.substitute(CipherUtil.left) xor CipherUtil.right
                        val temp = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = temp
                    }
                    val temp = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = temp
                    CipherUtil.right = CipherUtil.right xor expandedKey[16]
                    CipherUtil.left = CipherUtil.left xor expandedKey[17]
                    block[0] = (CipherUtil.left ushr 16).toChar()
                    block[1] = CipherUtil.left.toChar()
                    block[2] = (CipherUtil.right ushr 16).toChar()
                    block[3] = CipherUtil.right.toChar()
                    CipherUtil.expandKey(expandedKey)
                    resultChars[CipherUtil.index shl 1] = block[0]
                    resultChars[(CipherUtil.index shl 1) + 1] = block[1]
                    resultChars[(CipherUtil.index shl 1) + 2] = block[2]
                    resultChars[(CipherUtil.index shl 1) + 3] = block[3]
                    CipherUtil.index += 2
                }
                String(resultChars, 0, blockCount)
            }
        }

        @JvmStatic
        private fun versionString(): String
        {
            val i = state + 81
            stateIndex = i % 128
            val s = (if (i % 2 != 0) decrypt(
                intArrayOf(),
                View.combineMeasuredStates(1, 1)
                    .times(45)
            ) else decrypt(intArrayOf(), View.combineMeasuredStates(0, 0) + 79))
                .intern()
            val i1 = state + 21
            stateIndex = i1 % 128
            if (i1 % 2 == 0) {
                return s
            }
            throw NullPointerException()
        }
    }

    override fun invoke(): String {
        val i = state + 41
        stateIndex = i % 128
        val s: String
        if (i % 2 == 0) {
            s = versionString()
        } else {
            s = versionString()
            throw ArithmeticException("/ by zero")
        }
        state = (stateIndex + 37) % 128
        return s
    }
}
