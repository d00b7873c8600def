package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class ResultExtrasStoreFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<JedAiDatabaseHelper> provider;

    private ResultExtrasStoreFactory(javax.inject.Provider<JedAiDatabaseHelper> provider) {
        this.provider = provider;
    }

    public static ResultExtrasStoreFactory create(javax.inject.Provider<JedAiDatabaseHelper> provider) {
        return new ResultExtrasStoreFactory(provider);
    }

    @Override
    public final Object get() {
        return new ResultExtrasStore(this.provider.get());
    }
}
