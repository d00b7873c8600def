/*
 * Dagger factory that creates a new RemoveOperation on each get. It combines a LocationSource, a
 * TimerController and a ClientSettings, each taken from its provider when get runs.
 */
package com.fenronor.jedai.core.internal;

public final class RemoveFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<LocationSource> arrayProvider;

    private final javax.inject.Provider<TimerController> schedulerProvider;

    private final javax.inject.Provider<ClientSettings> builderProvider;

    private RemoveFactory(javax.inject.Provider<LocationSource> arrayProvider, javax.inject.Provider<TimerController> schedulerProvider, javax.inject.Provider<ClientSettings> builderProvider) {
        this.arrayProvider = arrayProvider;
        this.schedulerProvider = schedulerProvider;
        this.builderProvider = builderProvider;
    }

    public static RemoveFactory create(javax.inject.Provider<LocationSource> arrayProvider, javax.inject.Provider<TimerController> schedulerProvider, javax.inject.Provider<ClientSettings> builderProvider) {
        return new RemoveFactory(arrayProvider, schedulerProvider, builderProvider);
    }

    @Override
    public final Object get() {
        // The argument order must match the RemoveOperation constructor: location source, then
        // timer controller, then client settings.
        return new RemoveOperation(arrayProvider.get(), schedulerProvider.get(), builderProvider.get());
    }
}
