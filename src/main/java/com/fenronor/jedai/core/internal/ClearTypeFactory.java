package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ClearTypeFactory implements lc.b_2 {
    private final pc.a_2<JedAiDatabaseHelper> helperProvider;
    private final pc.a_2<TypeUpdater> updaterProvider;
    private final pc.a_2<TypeResolver> resolverProvider;

    private ClearTypeFactory(
            pc.a_2<JedAiDatabaseHelper> helperProvider,
            pc.a_2<TypeUpdater> updaterProvider,
            pc.a_2<TypeResolver> resolverProvider
    ) {
        this.helperProvider = helperProvider;
        this.updaterProvider = updaterProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ClearTypeFactory create(
            pc.a_2<JedAiDatabaseHelper> helperProvider,
            pc.a_2<TypeUpdater> updaterProvider,
            pc.a_2<TypeResolver> resolverProvider
    ) {
        return new ClearTypeFactory(helperProvider, updaterProvider, resolverProvider);
    }

    @Override
    public final Object get() {
        return new TypeRegistry(
                helperProvider.get(),
                updaterProvider.get(),
                resolverProvider.get()
        );
    }
}
