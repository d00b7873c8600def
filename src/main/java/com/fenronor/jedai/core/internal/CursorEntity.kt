package com.fenronor.jedai.core.internal

import android.database.Cursor

/** The values of a cursor's current row, by column name (CursorMapper, MapCursor). */
class CursorEntity {
    private val values = LinkedHashMap<String, String?>()

    fun readFrom(cursor: Cursor) {
        values.clear()
        for (i in 0 until cursor.columnCount) {
            values[cursor.getColumnName(i)] =
                if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) null else cursor.getString(i)
        }
    }

    fun restore(cursor: Cursor) {
        readFrom(cursor)
    }

    fun get(column: String): String? = values[column]
}
