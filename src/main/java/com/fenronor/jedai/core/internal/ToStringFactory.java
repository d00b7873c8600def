/*
 * Dagger factory that builds a new DatabaseFormatter on each get() call, wrapping the
 * JedAiDatabaseHelper taken from its injected provider.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ToStringFactory implements Factory<DatabaseFormatter> {

    /**
     * Queried on every get() call, so sharing of the helper depends on that binding's scope.
     */
    private final Provider<JedAiDatabaseHelper> DatabaseProvider;

    private ToStringFactory(Provider<JedAiDatabaseHelper> helperProvider) {
        this.DatabaseProvider = helperProvider;
    }

    public static ToStringFactory create(Provider<JedAiDatabaseHelper> helperProvider) {
        return new ToStringFactory(helperProvider);
    }

    @Override
    public DatabaseFormatter get() {
        return new DatabaseFormatter(this.DatabaseProvider.get());
    }
}
