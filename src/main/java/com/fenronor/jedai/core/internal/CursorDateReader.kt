package com.fenronor.jedai.core.internal

import android.database.Cursor

/** Reads the date of the cursor's current row from its Year, Month (1-12) and Day columns. */
object CursorDateReader {

    @JvmStatic
    fun readYear(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow("Year"))

    @JvmStatic
    fun readMonth(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow("Month"))

    @JvmStatic
    fun readDay(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow("Day"))
}
