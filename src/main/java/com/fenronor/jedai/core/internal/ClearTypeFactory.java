/*
 * Dagger factory that builds a new TypeRegistry on each get call from a database helper, a
 * TypeUpdater and a TypeResolver, each taken from its own provider. The private constructor only
 * stores the providers, so create is the way to obtain a factory.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ClearTypeFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;
    private final javax.inject.Provider<TypeUpdater> updaterProvider;
    private final javax.inject.Provider<TypeResolver> resolverProvider;

    private ClearTypeFactory(
            javax.inject.Provider<JedAiDatabaseHelper> helperProvider,
            javax.inject.Provider<TypeUpdater> updaterProvider,
            javax.inject.Provider<TypeResolver> resolverProvider
    ) {
        this.helperProvider = helperProvider;
        this.updaterProvider = updaterProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ClearTypeFactory create(
            javax.inject.Provider<JedAiDatabaseHelper> helperProvider,
            javax.inject.Provider<TypeUpdater> updaterProvider,
            javax.inject.Provider<TypeResolver> resolverProvider
    ) {
        return new ClearTypeFactory(helperProvider, updaterProvider, resolverProvider);
    }

    @Override
    public final Object get() {
        // No provider is resolved until this call. Arguments are evaluated left to right, so if
        // one provider throws, the later ones are never asked and no registry is built.
        return new TypeRegistry(
                helperProvider.get(),
                updaterProvider.get(),
                resolverProvider.get()
        );
    }
}
