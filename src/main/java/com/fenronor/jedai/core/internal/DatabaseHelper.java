package com.fenronor.jedai.core.internal;

import android.database.sqlite.SQLiteDatabase;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/** Hands out the SDK database of a {@link JedAiDatabaseHelper}; null when it can't be opened. */
public final class DatabaseHelper {

    private final JedAiDatabaseHelper helper;

    public DatabaseHelper(JedAiDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getReadableDatabaseSafe() {
        return helper.getDb();
    }

    public SQLiteDatabase getWritableDatabaseSafe() {
        return helper.getDb();
    }
}
