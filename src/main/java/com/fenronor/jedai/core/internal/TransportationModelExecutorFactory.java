/*
 * Supplies a TransportationModelExecutor for dependency injection. Each get call takes an
 * implementation from the provider and passes it through the Transform module's apply method. It
 * then returns the result, which must not be null. Instances are created only through create,
 * because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import di.Transform;

public final class TransportationModelExecutorFactory implements dagger.internal.Factory {
    private final Transform module;

    private final javax.inject.Provider<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider;

    private TransportationModelExecutorFactory(Transform module,
                                               javax.inject.Provider<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider) {
        this.module = module;
        this.transportationModelExecutorImplProvider = transportationModelExecutorImplProvider;
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws if apply returns null, so get never yields null; the
        // cast requires apply to return a TransportationModelExecutor.
        return (com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutor) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.apply(transportationModelExecutorImplProvider.get()));
    }

    public static TransportationModelExecutorFactory create(Transform module, javax.inject.Provider<com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl> transportationModelExecutorImplProvider) {
        return new TransportationModelExecutorFactory(module, transportationModelExecutorImplProvider);
    }
}
