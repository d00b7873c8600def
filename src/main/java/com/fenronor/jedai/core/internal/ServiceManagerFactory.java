package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class ServiceManagerFactory implements lc.b_2 {
    private final pc.a_2<ForegroundServiceController> controllerProvider;
    private final pc.a_2<ServiceLifecycle> lifecycleProvider;
    private final pc.a_2<SystemTime> timeProvider;

    private ServiceManagerFactory(pc.a_2<ServiceLifecycle> lifecycleProvider, pc.a_2<ForegroundServiceController> controllerProvider, pc.a_2<SystemTime> timeProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.controllerProvider = controllerProvider;
        this.timeProvider = timeProvider;
    }

    public static ServiceManagerFactory create(pc.a_2<ServiceLifecycle> lifecycleProvider, pc.a_2<ForegroundServiceController> controllerProvider, pc.a_2<SystemTime> timeProvider) {
        return new ServiceManagerFactory(lifecycleProvider, controllerProvider, timeProvider);
    }

    @Override
    public final Object get() {
        return new ForegroundServiceManagerImpl(this.lifecycleProvider.get(), this.controllerProvider.get(), this.timeProvider.get());
    }
}
