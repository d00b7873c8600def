package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;

public final class DecimalStatsFactory implements lc.b_2 {

    private final CoreModule module;
    private final pc.a_2<JedAiDatabaseHelperImpl> helperProvider;

    private DecimalStatsFactory(CoreModule module, pc.a_2<JedAiDatabaseHelperImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static DecimalStatsFactory create(CoreModule module, pc.a_2<JedAiDatabaseHelperImpl> helperProvider) {
        return new DecimalStatsFactory(module, helperProvider);
    }

    @Override
    public final Object get() {
        return lc.d_2.e(module.provideDatabaseHelper(helperProvider.get()));
    }
}
