package com.fenronor.jedai.core.internal;

public final class EnqueueFactory implements DependencyInjection.Factory {
    private final CapabilitiesModule capabilities;

    private final DependencyProviders.Provider<EnqueuerSource> enqueuerSourceProvider;

    private EnqueueFactory(CapabilitiesModule capabilities, DependencyProviders.Provider<EnqueuerSource> enqueuerSourceProvider) {
        this.capabilities = capabilities;
        this.enqueuerSourceProvider = enqueuerSourceProvider;
    }

    public static EnqueueFactory create(CapabilitiesModule capabilities, DependencyProviders.Provider<EnqueuerSource> enqueuerSourceProvider) {
        return new EnqueueFactory(capabilities, enqueuerSourceProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.capabilities.provideEnqueuer(this.enqueuerSourceProvider.get()));
    }
}
