package com.fenronor.jedai.core.internal

import android.database.Cursor
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.fenronor.jedai.common.ActivityModel
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.map
import java.nio.ByteBuffer

/**
 * Implementation of the [ActivityProvider] interface that queries the database
 * for activities and maps the results to [ActivityModel] objects.
 */
class ClusteringAlgorithmImpl_Factory(
    private val clusterStore: ClusterStore,
    private val dbHelper: JedAiDatabaseHelper
) : ActivityProvider {

    override fun getActivities(fromTs: Long, toTs: Long): List<ActivityModel> {
        return queryActivities(fromTs, toTs)
    }

    private fun queryActivities(fromTs: Long, toTs: Long): List<ActivityModel> {
        val query = "SELECT * FROM Activity WHERE StopTimestamp >= ? AND StartTimestamp <= ? ORDER BY StartTimestamp"
        val args = arrayOf(fromTs.toString(), toTs.toString())
        return dbHelper.db?.rawQuery(query, args)?.use { cursor ->
            cursor.map { createActivity(it) }
        } ?: emptyList()
    }

    private fun createActivity(cursor: Cursor): ActivityModel {
        return clusterStore.readActivity(cursor)
    }

    /** Decodes a string whose chars were shuffled and XOR-ed with [shuffleKey]; the first four chars are the salt. */
    private fun decodeShuffled(index: String?, shift: Int): String {
        val chars = index?.toCharArray()
        synchronized(CharShuffler.lock) {
            val shuffled = CharShuffler.shuffle(shuffleKey, chars, shift)
            CharShuffler.position = 4
            while (CharShuffler.position < shuffled.size) {
                CharShuffler.offset = CharShuffler.position - 4
                shuffled[CharShuffler.position] = (shuffled[CharShuffler.position].code.toLong() xor
                        shuffled[CharShuffler.position % 4].code.toLong() xor
                        (CharShuffler.offset.toLong() * shuffleKey)).toInt().toChar()
                CharShuffler.position++
            }
            return String(shuffled, 4, shuffled.size - 4)
        }
    }

    private companion object {
        /** Key for the shuffled-string decoder. */
        val shuffleKey: Long = 7893500448444226292L

        /** XOR key for character decryption. */
        val decodeKey: Long = 1908700729644831632L

        /** Encoded string table. */
        val table by lazy { "".toByteArray(charset("")).let { bytes ->
            CharArray(1573).also {
                ByteBuffer.wrap(bytes).asCharBuffer().get(it, 0, 1573)
            }
        } }

        /** Decodes [len] chars of [table] starting at [index], XOR-ing each with its position times [decodeKey] and with [salt]. */
        private fun decode(index: Int, salt: Char, len: Int): String =
            synchronized(CipherLock.lock) {
                val n = len
                val result = CharArray(n)
                CipherLock.position = 0
                while (CipherLock.position < n) {
                    result[CipherLock.position] =
                        (table[index + CipherLock.position].code.toLong() xor
                                (CipherLock.position.toLong() * decodeKey) xor
                                salt.code.toLong()).toInt().toChar()
                    CipherLock.position++
                }
                String(result)
            }
    }
}
