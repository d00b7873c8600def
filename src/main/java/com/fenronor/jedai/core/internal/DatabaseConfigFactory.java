package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DatabaseConfigFactory implements lc.b_2 {
    private final pc.a_2<JedAiDatabaseHelper> dbHelperProvider;

    private DatabaseConfigFactory(pc.a_2<JedAiDatabaseHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static DatabaseConfigFactory create(pc.a_2<JedAiDatabaseHelper> dbHelperProvider) {
        return new DatabaseConfigFactory(dbHelperProvider);
    }

    @Override
    public final Object get() {
        JedAiDatabaseHelper dbHelper = dbHelperProvider.get();
        return new CollectionSource(dbHelper);
    }
}
