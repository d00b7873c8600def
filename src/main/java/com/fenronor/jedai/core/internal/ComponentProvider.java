/*
 * Dagger factory that resolves ComponentHandle by asking ComponentModule to expose the
 * ProcessorContext from its provider.
 */
package com.fenronor.jedai.core.internal;

public final class ComponentProvider implements dagger.internal.Factory {
    private final ComponentModule module;
    private final javax.inject.Provider<ProcessorContext> processorContextProvider;

    private ComponentProvider(ComponentModule module, javax.inject.Provider<ProcessorContext> processorContextProvider) {
        this.module = module;
        this.processorContextProvider = processorContextProvider;
    }

    public static ComponentProvider create(ComponentModule module, javax.inject.Provider<ProcessorContext> processorContextProvider) {
        return new ComponentProvider(module, processorContextProvider);
    }

    @Override
    public final ComponentHandle get() {
        // The handle is the ProcessorContext instance itself, so whether callers share one depends
        // on the ProcessorContext binding; a null from the module makes checkNotNullFromProvides
        // throw.
        return (ComponentHandle) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideComponentHandle(processorContextProvider.get()));
    }
}
