package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.db.JedAiDatabaseHelper
import com.fenronor.jedai.common.mapper.Mapper

/** Reads the AID record of an activity and auth type (UserAidResolver); null when there is none. */
object AidQueries {
    // The query's text is lost.
    private const val SQL = ""

    @JvmStatic
    fun query(databaseHelper: JedAiDatabaseHelper, activityId: Long, authType: AuthType): AidRecord? =
        databaseHelper.query(SQL, arrayOf(activityId.toString(), authType.name), object : Mapper<Cursor, AidRecord> {
            override fun mapFrom(input: Cursor): AidRecord = AidRecord()
        }).firstOrNull()
}
