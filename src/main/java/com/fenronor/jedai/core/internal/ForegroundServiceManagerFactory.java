/*
 * Dagger factory that supplies the ForegroundServiceManager binding. It takes a
 * ForegroundServiceManagerImpl from its provider and passes it through
 * PlaybackTaskSelector.selectManager, which returns the same object.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.ForegroundServiceManager;

public final class ForegroundServiceManagerFactory implements dagger.internal.Factory {
    private final PlaybackTaskSelector selector;
    private final javax.inject.Provider<ForegroundServiceManagerImpl> implProvider;

    private ForegroundServiceManagerFactory(PlaybackTaskSelector selector, javax.inject.Provider<ForegroundServiceManagerImpl> implProvider) {
        this.selector = selector;
        this.implProvider = implProvider;
    }

    public static ForegroundServiceManagerFactory create(PlaybackTaskSelector selector, javax.inject.Provider<ForegroundServiceManagerImpl> implProvider) {
        return new ForegroundServiceManagerFactory(selector, implProvider);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException if the selector yields null. A
        // non-null impl therefore passes through unchanged and is returned typed as the manager
        // interface.
        return (ForegroundServiceManager) dagger.internal.Preconditions.checkNotNullFromProvides(this.selector.selectManager(this.implProvider.get()));
    }
}
