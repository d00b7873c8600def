/*
 * Dagger factory that supplies a CpuStatsProvider by passing a CpuStatsProviderImpl from its
 * provider through CoreModule.provideCpuStatsProvider, with a null check on the module's result.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.CpuStatsProvider;

public final class CpuStatsFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<CpuStatsProviderImpl> profilesProvider;
    private final CoreModule module;

    private CpuStatsFactory(CoreModule module, javax.inject.Provider<CpuStatsProviderImpl> profilesProvider) {
        this.module = module;
        this.profilesProvider = profilesProvider;
    }

    public static CpuStatsFactory create(CoreModule module, javax.inject.Provider<CpuStatsProviderImpl> profilesProvider) {
        return new CpuStatsFactory(module, profilesProvider);
    }

    /**
     * Static path to the same module method for callers that already hold a CpuStatsProviderImpl,
     * so no Provider is involved; it applies the same null check that get does.
     */
    public static CpuStatsProvider cpuStats(CoreModule module, CpuStatsProviderImpl profiles) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCpuStatsProvider(profiles));
    }

    @Override
    public final Object get() {
        // Each call pulls a fresh value from profilesProvider.get() and throws rather than
        // returning null.
        return (CpuStatsProvider) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCpuStatsProvider(profilesProvider.get()));
    }
}
