/*
 * Dagger factory that builds a new ForegroundServiceManagerImpl from a ServiceLifecycle, a
 * ForegroundServiceController and a SystemTime. ForegroundServiceManagerFactory takes such an impl
 * and exposes it as the ForegroundServiceManager after a null check.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class ServiceManagerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ForegroundServiceController> controllerProvider;
    private final javax.inject.Provider<ServiceLifecycle> lifecycleProvider;
    private final javax.inject.Provider<SystemTime> timeProvider;

    /**
     * The order is lifecycle, controller, time, which differs from the field declaration order.
     * create and get keep this order, matching the ForegroundServiceManagerImpl constructor.
     */
    private ServiceManagerFactory(javax.inject.Provider<ServiceLifecycle> lifecycleProvider, javax.inject.Provider<ForegroundServiceController> controllerProvider, javax.inject.Provider<SystemTime> timeProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.controllerProvider = controllerProvider;
        this.timeProvider = timeProvider;
    }

    public static ServiceManagerFactory create(javax.inject.Provider<ServiceLifecycle> lifecycleProvider, javax.inject.Provider<ForegroundServiceController> controllerProvider, javax.inject.Provider<SystemTime> timeProvider) {
        return new ServiceManagerFactory(lifecycleProvider, controllerProvider, timeProvider);
    }

    @Override
    public final Object get() {
        // Each call reads all three providers and builds a separate manager. Any sharing comes
        // only from how the providers are scoped.
        return new ForegroundServiceManagerImpl(this.lifecycleProvider.get(), this.controllerProvider.get(), this.timeProvider.get());
    }
}
