package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.ForegroundServiceManager;

public final class ForegroundServiceManagerFactory implements lc.b_2 {
    private final PlaybackTaskSelector selector;
    private final pc.a_2<ForegroundServiceManagerImpl> implProvider;

    private ForegroundServiceManagerFactory(PlaybackTaskSelector selector, pc.a_2<ForegroundServiceManagerImpl> implProvider) {
        this.selector = selector;
        this.implProvider = implProvider;
    }

    public static ForegroundServiceManagerFactory create(PlaybackTaskSelector selector, pc.a_2<ForegroundServiceManagerImpl> implProvider) {
        return new ForegroundServiceManagerFactory(selector, implProvider);
    }

    @Override
    public final Object get() {
        return (ForegroundServiceManager) lc.d_2.e(this.selector.selectManager(this.implProvider.get()));
    }
}
