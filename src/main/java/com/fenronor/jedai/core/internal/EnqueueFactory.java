/*
 * Dagger factory that delegates to CapabilitiesModule.provideEnqueuer and feeds it an
 * EnqueuerSource pulled from the provider on each get() call.
 */
package com.fenronor.jedai.core.internal;

public final class EnqueueFactory implements dagger.internal.Factory {
    private final CapabilitiesModule capabilities;

    private final javax.inject.Provider<EnqueuerSource> enqueuerSourceProvider;

    private EnqueueFactory(CapabilitiesModule capabilities, javax.inject.Provider<EnqueuerSource> enqueuerSourceProvider) {
        this.capabilities = capabilities;
        this.enqueuerSourceProvider = enqueuerSourceProvider;
    }

    public static EnqueueFactory create(CapabilitiesModule capabilities, javax.inject.Provider<EnqueuerSource> enqueuerSourceProvider) {
        return new EnqueueFactory(capabilities, enqueuerSourceProvider);
    }

    @Override
    public final Object get() {
        // checkNotNull makes a null result from provideEnqueuer fail here with a
        // NullPointerException, rather than later where the value is injected.
        return dagger.internal.Preconditions.checkNotNull(this.capabilities.provideEnqueuer(this.enqueuerSourceProvider.get()));
    }
}
