package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.CpuStatsProvider;

public final class CpuStatsFactory implements lc.b_2 {

    private final pc.a_2<CpuStatsProviderImpl> profilesProvider;
    private final CoreModule module;

    private CpuStatsFactory(CoreModule module, pc.a_2<CpuStatsProviderImpl> profilesProvider) {
        this.module = module;
        this.profilesProvider = profilesProvider;
    }

    public static CpuStatsFactory create(CoreModule module, pc.a_2<CpuStatsProviderImpl> profilesProvider) {
        return new CpuStatsFactory(module, profilesProvider);
    }

    public static CpuStatsProvider cpuStats(CoreModule module, CpuStatsProviderImpl profiles) {
        return lc.d_2.e(module.provideCpuStatsProvider(profiles));
    }

    @Override
    public final Object get() {
        return (CpuStatsProvider) lc.d_2.e(module.provideCpuStatsProvider(profilesProvider.get()));
    }
}
