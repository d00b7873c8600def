package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DatabaseHelperWrapperFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider;

    private DatabaseHelperWrapperFactory(javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static DatabaseHelperWrapperFactory create(javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider) {
        return new DatabaseHelperWrapperFactory(dbHelperProvider);
    }

    @Override
    public final Object get() {
        JedAiDatabaseHelper dbHelper = dbHelperProvider.get();
        return new DatabaseHelper(dbHelper);
    }
}
