package com.fenronor.jedai.core.internal;

public final class BuilderFactory implements lc.b_2 {

    private final pc.a_2<BuilderImpl> listenerProvider;
    private final BuilderModule module;

    private BuilderFactory(BuilderModule module, pc.a_2<BuilderImpl> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    public static BuilderFactory create(BuilderModule module, pc.a_2<BuilderImpl> listenerProvider) {
        return new BuilderFactory(module, listenerProvider);
    }

    @Override
    public final Object get() {
        return (Builder) lc.d_2.e(module.provideBuilder(listenerProvider.get()));
    }
}
