/*
 * Wraps the database helper as a function that returns the helper's current database each time it
 * is called, which may be null.
 */
package com.fenronor.jedai.core.internal

import android.database.sqlite.SQLiteDatabase
import com.fenronor.jedai.common.db.JedAiDatabaseHelper

internal class  DbProvider(private val helper: JedAiDatabaseHelper) : () -> SQLiteDatabase? {
    override fun invoke(): SQLiteDatabase? {
        return helper.db
    }

}
