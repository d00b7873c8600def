package com.fenronor.jedai.core.internal;

public final class ComponentProvider implements lc.b_2 {
    private final ComponentModule module;
    private final pc.a_2<ProcessorContext> processorContextProvider;

    private ComponentProvider(ComponentModule module, pc.a_2<ProcessorContext> processorContextProvider) {
        this.module = module;
        this.processorContextProvider = processorContextProvider;
    }

    public static ComponentProvider create(ComponentModule module, pc.a_2<ProcessorContext> processorContextProvider) {
        return new ComponentProvider(module, processorContextProvider);
    }

    @Override
    public final ComponentHandle get() {
        return (ComponentHandle) lc.d_2.e(
                module.provideComponentHandle(processorContextProvider.get()));
    }
}
