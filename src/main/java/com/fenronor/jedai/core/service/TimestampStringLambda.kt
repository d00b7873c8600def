package com.fenronor.jedai.core.service

import android.text.TextUtils
import com.fenronor.jedai.core.internal.CipherUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal class TimestampStringLambda(timestamp: Long) : Lambda<String>(0), Function0<String>
{
    override fun invoke(): String {
        val i = stateIndex + 117
        state = i % 128
        val s: String
        if (i % 2 != 0) {
            s = timestampName()
        } else {
            s = timestampName()
            throw ArithmeticException("/ by zero")
        }
        return s
    }

    companion object
    {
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

        private var baseKey = IntArray(0)

        // Counters that only steer the opaque branches
        private var stateIndex = 0

        private var state = 1
    }

    private val timestamp = timestamp

    private fun timestampName(): String {
        val i = state + 89
        stateIndex = i % 128
        val s = StringBuilder().append(
            (if (i % 2 == 0)
                decrypt(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 51)
            else
                decrypt(intArrayOf(), 53 / TextUtils.getOffsetBefore("", 1))
            ).intern()
        ).append(timestamp).toString()
        state = stateIndex.plus(113).rem(128)
        return s
    }
}
