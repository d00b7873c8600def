package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import kotlin.jvm.internal.Lambda

internal class SeededVersionString(private val seed: Long) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        val step = controlCounter + 43
        controlState = step % 128
        if (step % 2 != 0) {
            return buildVersion()
        }
        buildVersion()
        throw NullPointerException()
    }

    private fun buildVersion(): String {
        val step = controlCounter + 27
        controlState = step % 128
        return if (step % 2 != 0) {
            decodeChars(
                TextUtils.lastIndexOf("", '0') + 1,
                (57836 - View.getDefaultSize(0, 0)).toChar(),
                55 + TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
            )
        } else {
            decodeChars(
                1 shr TextUtils.lastIndexOf("", ')'),
                (57836 % View.getDefaultSize(0, 0)).toChar(),
                125 shr TypedValue.complexToFraction(0, 2.0f, 2.0f).let { if (it > 1.0f) 1 else if (it == 1.0f) 0 else -1 }
            )
        }.intern() + seed
    }

    companion object {

        // Counters that drive the obfuscated branch selection.
        private var controlCounter = 0
        private var controlState = 1

        private const val key = 216191168079408591L
        private val data = charArrayOf()

        // XOR-decodes a run of characters from the embedded data.
        private fun decodeChars(size: Int, xorKey: Char, startIndex: Int): String {
            synchronized(CipherLock.lock) {
                val result = CharArray(startIndex)
                CipherLock.index = 0
                while (CipherLock.index < startIndex) {
                    result[CipherLock.index] = (data[size + CipherLock.index].code xor (CipherLock.index * key).toInt() xor xorKey.code).toChar()
                    CipherLock.index++
                }
                return String(result)
            }
        }
    }
}
