/*
 * Dagger factory that builds a Builder by passing a BuilderImpl from its provider into
 * BuilderModule.provideBuilder and rejecting a null result.
 */
package com.fenronor.jedai.core.internal;

public final class BuilderFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<BuilderImpl> listenerProvider;
    private final BuilderModule module;

    private BuilderFactory(BuilderModule module, javax.inject.Provider<BuilderImpl> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    public static BuilderFactory create(BuilderModule module, javax.inject.Provider<BuilderImpl> listenerProvider) {
        return new BuilderFactory(module, listenerProvider);
    }

    @Override
    public final Object get() {
        // The provider is asked again on every get call, and checkNotNullFromProvides throws if
        // the module returns null; the Builder cast only narrows the declared type before it is
        // widened back to Object.
        return (Builder) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBuilder(listenerProvider.get()));
    }
}
