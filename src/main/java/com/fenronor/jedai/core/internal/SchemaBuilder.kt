package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fenronor.jedai.core.logger.JedAILogger
import java.nio.ByteBuffer

internal object SchemaBuilder {
    // Encoded character table and key used by decode()
    private lateinit var data: CharArray
    private var key: Long = 0L

    // Rolling counters updated on every call
    private var phase = 0
    private var slot = 1

    init {
        loadData()
    }

    private val logger = JedAILogger.getLogger(SchemaBuilder::class.java)

    init {
        val done = phase + 15
        slot = done % 128
        if (done % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun create(database: SQLiteDatabase) {
        var done = phase + 19
        slot = done % 128

        try {
            runFirst(database)
            runSecond(database)
            runThird(database)
            runFourth(database)
        } catch (exception: Exception) {
            logger.error(exception, decode(2 + (ViewConfiguration.getFadingEdgeLength() shr 16), Color.green(0).toChar(), 33 + (ViewConfiguration.getPressedStateDuration() shr 16)).intern())
            return
        }
        done = slot + 37
        phase = done % 128
    }

    private fun runFirst(database: SQLiteDatabase) {
        var done = phase + 71
        slot = done % 128
        database.execSQL(decode(35 + Color.argb(0, 0, 0, 0), Color.argb(0, 0, 0, 0).toChar(), 32 + (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
        done = phase + 15
        slot = done % 128
    }

    private fun runSecond(database: SQLiteDatabase) {
        var done = phase + 103
        slot = done % 128
        database.execSQL(
            if ((done % 2) == 0) {
                decode(3404 / KeyEvent.getModifierMetaStateMask().toByte(), (9620 shr (ViewConfiguration.getDoubleTapTimeout() shr 103)).toChar(), 87 / ExpandableListView.getPackedPositionChild(1L))
            } else {
                decode(KeyEvent.getModifierMetaStateMask().toByte() + 825, ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 26535).toChar(), 32 - ExpandableListView.getPackedPositionChild(0L))
            }.intern())
        slot = (phase + 113) % 128
    }

    private fun runThird(database: SQLiteDatabase) {
        var done = phase + 45
        slot = done % 128
        database.execSQL(decode(67 - KeyEvent.normalizeMetaState(0), (42236 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 757 + (ViewConfiguration.getLongPressTimeout() shr 16)).intern())
        done = slot + 125
        phase = done % 128
        if ((done % 2) == 0) {
            return
        }
        throw NullPointerException()
    }

    private fun runFourth(database: SQLiteDatabase) {
        var done = slot + 13
        phase = done % 128
        val maxVolume = AudioTrack.getMaxVolume()
        database.execSQL(decode(857 - TextUtils.getCapsMode("", 0, 0), (15018 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(), 953 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).intern())
        done = slot + 11
        phase = done % 128
    }

    // Decodes `size` characters of the table starting at `offset`
    private fun decode(offset: Int, reference: Char, size: Int): String {
        synchronized(CipherLock.lock) {
            val chars = CharArray(size)

            var index: Int
            CipherLock.index = 0
            while (CipherLock.index < size) {
                index = CipherLock.index
                chars[index] = (data[index + offset].code.toLong() xor key * index xor reference.code.toLong()).toInt().toChar()
                CipherLock.index = index + 1
            }
            return String(chars)
        }
    }

    private fun loadData() {
        key = -2570991745271996660L
        val chars = CharArray(1809)
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1809)
        data = chars
    }
}
