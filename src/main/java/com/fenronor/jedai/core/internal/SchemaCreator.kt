package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

// Runs a fixed sequence of encoded SQL statements against a database.
object SchemaCreator {
    private lateinit var keyChars: CharArray
    private val logger: JedAILogger
    private var key: Long = 0
    private var stateA = 1
    private var stateB = 0

    init {
        initKeys()
        logger = JedAILogger.getLogger(
            SchemaCreator::class.java
        )
        val i = stateA + 93
        stateB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun execFirst(database: SQLiteDatabase) {
        val i = stateB + 13
        stateA = i % 128
        database.execSQL(
            decode(
                if (i % 2 == 0) 9987 shl (ViewConfiguration.getDoubleTapTimeout() shl 22) else 1345 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                (if (i % 2 == 0) Process.getThreadPriority(
                    1
                ) % 26 / 86 * 9943 else ((Process.getThreadPriority(
                    0
                ) + 20) shr 6) + 16348).toChar(),
                if (i % 2 == 0) 6 shr (ViewConfiguration.getTouchSlop() * 111) else 31 - (ViewConfiguration.getTouchSlop() shr 8)
            ).intern()
        )
    }

    private fun execSecond(database: SQLiteDatabase) {
        val i = stateA + 107
        stateB = i % 128
        database.execSQL(
            decode(
                if (i % 2 == 0) (ViewConfiguration.getTouchSlop() shr 8) + 81 else 24 ushr (ViewConfiguration.getTouchSlop() ushr 85),
                (if (i % 2 == 0) 12117 - TextUtils.lastIndexOf(
                    "", '0'
                ) else 8923 - TextUtils.lastIndexOf(
                    "", '*'
                )).toChar(),
                if (i % 2 == 0) Color.argb(
                    0, 0, 0, 0
                ) + 192 else 7697 shl Color.argb(0, 1, 0, 0)
            ).intern()
        )
        val i2 = stateA + 45
        stateB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun execThird(database: SQLiteDatabase) {
        val i = stateB + 3
        stateA = i % 128
        database.execSQL(
            decode(
                if (i % 2 == 0) 26898 shr KeyEvent.normalizeMetaState(
                    0
                ) else 273 - KeyEvent.normalizeMetaState(0),
                (if (i % 2 == 0) {
                    val length = PointF.length(1f, 1f)
                    if (length > 1f) 1 else if (length == 1f) 0 else -1
                } else {
                    val length = PointF.length(0f, 0f)
                    if (length > 0f) 1 else if (length == 0f) 0 else -1
                }).toChar(),
                if (i % 2 == 0) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    51 shl (if (elapsedRealtime < 1L) -1 else if (elapsedRealtime == 1L) 0 else 1)
                } else {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    17 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                }
            ).intern()
        )
        stateB = (stateA + 121) % 128
    }

    private fun execFourth(database: SQLiteDatabase) {
        stateB = (stateA + 5) % 128
        database.execSQL(
            decode(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 289,
                (Color.blue(0) + 40679).toChar(),
                Color.blue(0) + 1056
            ).intern()
        )
        stateA = (stateB + 53) % 128
    }

    private fun execFifth(database: SQLiteDatabase) {
        stateA = (stateB + 75) % 128
        val threadTime = SystemClock.currentThreadTimeMillis()
        database.execSQL(
            decode(
                1377 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                (20008 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 997
            ).intern()
        )
        stateA = (stateB + 113) % 128
    }

    private fun execSixth(database: SQLiteDatabase) {
        val i = stateA + 69
        stateB = i % 128
        if (i % 2 == 0) {
            execFirst(database)
            execFifth(database)
        } else {
            execFirst(database)
            execFifth(database)
            throw NullPointerException()
        }
    }

    private fun execSeventh(database: SQLiteDatabase) {
        stateB = (stateA + 77) % 128
        database.execSQL(
            decode(
                35 - (ViewConfiguration.getTouchSlop() shr 8),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                46 - TextUtils.indexOf("", "", 0)
            ).intern()
        )
        stateB = (stateA + 41) % 128
    }

    fun createSchema(database: SQLiteDatabase) {
        stateA = (stateB + 61) % 128
        try {
            execSeventh(database)
            execSecond(database)
            execThird(database)
            execFourth(database)
            execSixth(database)
        } catch (e: Exception) {
            logger.error(
                e,
                decode(
                    TextUtils.indexOf("", "", 0, 0) + 2,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    33 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ).intern()
            )
            return
        }
        val i = stateB + 39
        stateA = i % 128
        if (i % 2 == 0) {
            75 / 0
        }
    }

    // XOR-decodes a slice of the key table into a string.
    private fun decode(offset: Int, mask: Char, length: Int): String {
        synchronized(DecodeState.lock) {
            val data = CharArray(length)
            DecodeState.index = 0
            while (DecodeState.index < length) {
                data[DecodeState.index] =
                    (keyChars[offset + DecodeState.index].code.toLong() xor
                            (DecodeState.index * key) xor
                            mask.code.toLong()).toInt().toChar()
                DecodeState.index++
            }
            return data.concatToString()
        }
    }

    private fun initKeys() {
        key =
            7844930234988618494L
        val buffer =
            "".toByteArray(
                charset("ISO-8859-1")
            )
        val charBuffer = ByteBuffer.wrap(buffer).asCharBuffer()
        val out = CharArray(2373)
        charBuffer[out, 0, out.size]
        keyChars = out
    }
}
