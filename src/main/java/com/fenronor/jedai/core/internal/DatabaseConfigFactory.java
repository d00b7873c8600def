/*
 * Builds a new CollectionSource around the database helper obtained from its provider, once per
 * get call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DatabaseConfigFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider;

    private DatabaseConfigFactory(javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider) {
        this.dbHelperProvider = dbHelperProvider;
    }

    public static DatabaseConfigFactory create(javax.inject.Provider<JedAiDatabaseHelper> dbHelperProvider) {
        return new DatabaseConfigFactory(dbHelperProvider);
    }

    @Override
    public final Object get() {
        // A helper is requested from the provider each time, so whether helpers are shared depends
        // on how that provider is scoped.
        JedAiDatabaseHelper dbHelper = dbHelperProvider.get();
        return new CollectionSource(dbHelper);
    }
}
