/*
 * Dagger factory that builds a new JedAiDatabaseHelperImpl on each get, from the Context its
 * provider returns at that moment.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;

public final class DatabaseHelperFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Private, so instances come only from create, which just wraps the provider.
     */
    private DatabaseHelperFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseHelperFactory create(javax.inject.Provider<Context> contextProvider) {
        return new DatabaseHelperFactory(contextProvider);
    }

    @Override
    public final Object get() {
        return new JedAiDatabaseHelperImpl(contextProvider.get());
    }
}
