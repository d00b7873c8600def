package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class DatabaseHelperFactory implements lc.b_2 {

    private final pc.a_2<JedAiDatabaseHelper> provider;

    private DatabaseHelperFactory(pc.a_2<JedAiDatabaseHelper> provider) {
        this.provider = provider;
    }

    public static DatabaseHelperFactory create(pc.a_2<JedAiDatabaseHelper> provider) {
        return new DatabaseHelperFactory(provider);
    }

    @Override
    public final Object get() {
        return new ResultExtrasStore(this.provider.get());
    }
}
