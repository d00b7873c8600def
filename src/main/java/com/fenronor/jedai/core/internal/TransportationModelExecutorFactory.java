package com.fenronor.jedai.core.internal;

import di.Transform;

public final class TransportationModelExecutorFactory implements lc.b_2 {
    private final Transform module;

    private final pc.a_2<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider;

    private TransportationModelExecutorFactory(Transform module,
                                               pc.a_2<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider) {
        this.module = module;
        this.transportationModelExecutorImplProvider = transportationModelExecutorImplProvider;
    }

    @Override
    public final Object get() {
        return (com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutor) lc.d_2.e(
                module.apply(transportationModelExecutorImplProvider.get()));
    }

    public static TransportationModelExecutorFactory create(Transform module, pc.a_2<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider) {
        return new TransportationModelExecutorFactory(module, transportationModelExecutorImplProvider);
    }
}
