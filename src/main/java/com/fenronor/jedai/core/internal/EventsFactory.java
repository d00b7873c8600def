/*
 * Builds an EventsRegistry from three providers: a JedAI, the DeviceProperties and a coroutine
 * dispatcher. create() only stores the providers. They are resolved on every get() call, so the
 * dependencies are fetched lazily at that point, not when the factory is made.
 */
package com.fenronor.jedai.core.internal;

public final class EventsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAI> aiProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> propertiesProvider;
    private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> listenerProvider;

    private EventsFactory(javax.inject.Provider<JedAI> provider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> provider2, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> provider3) {
        this.aiProvider = provider;
        this.propertiesProvider = provider2;
        this.listenerProvider = provider3;
    }

    public static EventsFactory create(javax.inject.Provider<JedAI> provider, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> provider2, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> provider3) {
        return new EventsFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Each call constructs a new EventsRegistry, and the argument order must match its
        // constructor: JedAI, properties, dispatcher.
        return new EventsRegistry(this.aiProvider.get(), this.propertiesProvider.get(), this.listenerProvider.get());
    }
}
