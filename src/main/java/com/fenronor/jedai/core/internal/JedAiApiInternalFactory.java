package com.fenronor.jedai.core.internal;

public final class JedAiApiInternalFactory implements lc.b_2 {
    private final CoreModule module;
    private final pc.a_2<JedAiApiInternalImpl> provider;

    private JedAiApiInternalFactory(CoreModule module, pc.a_2<JedAiApiInternalImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static JedAiApiInternalFactory create(CoreModule module, pc.a_2<JedAiApiInternalImpl> provider) {
        return new JedAiApiInternalFactory(module, provider);
    }

    @Override
    public final Object get() {
        return (JedAiApiInternal) lc.d_2.e(this.module.provideJedAiApiInternal(this.provider.get()));
    }
}
