package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;

public final class DatabaseHelperFactory implements lc.b_2 {

    private final pc.a_2<Context> contextProvider;

    private DatabaseHelperFactory(pc.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseHelperFactory create(pc.a_2<Context> contextProvider) {
        return new DatabaseHelperFactory(contextProvider);
    }

    @Override
    public final Object get() {
        return new JedAiDatabaseHelperImpl(contextProvider.get());
    }
}
