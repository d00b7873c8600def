package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.contracts.ActivityHistoryContract

/**
 * Reads the start or the stop time (ms) of the cursor's current row: its StartTimestamp / StopTimestamp column
 * (the Activity, Steps and Trip rows name them alike).
 */
object RowTimestamps {

    @JvmStatic
    fun read(cursor: Cursor, start: Boolean): Long = cursor.getLong(cursor.getColumnIndexOrThrow(
        if (start) ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP else ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP))
}
