package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DatabaseHelperFactory implements lc.b_2 {
    private final pc.a_2<JedAiDatabaseHelper> dbHelperProvider;

    private DatabaseHelperFactory(pc.a_2<JedAiDatabaseHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static DatabaseHelperFactory create(pc.a_2<JedAiDatabaseHelper> dbHelperProvider) {
        return new DatabaseHelperFactory(dbHelperProvider);
    }

    @Override
    public final Object get() {
        JedAiDatabaseHelper dbHelper = dbHelperProvider.get();
        return new DatabaseHelper(dbHelper);
    }
}
