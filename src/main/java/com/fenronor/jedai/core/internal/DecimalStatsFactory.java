/*
 * Dagger factory that supplies the database helper by passing a JedAiDatabaseHelperImpl from its
 * provider through CoreModule.provideDatabaseHelper.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;

public final class DecimalStatsFactory implements dagger.internal.Factory {

    private final CoreModule module;
    private final javax.inject.Provider<JedAiDatabaseHelperImpl> helperProvider;

    private DecimalStatsFactory(CoreModule module, javax.inject.Provider<JedAiDatabaseHelperImpl> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static DecimalStatsFactory create(CoreModule module, javax.inject.Provider<JedAiDatabaseHelperImpl> helperProvider) {
        return new DecimalStatsFactory(module, helperProvider);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws if the module method returns null, so get never yields
        // null; here no cast narrows the result before it is returned as Object.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabaseHelper(helperProvider.get()));
    }
}
