package com.fenronor.jedai.core.internal;

public final class CallFactory implements lc.b_2 {
    private final pc.a_2<FinestLevel> finestProvider;

    private final CapabilitiesModule capabilities;

    private CallFactory(CapabilitiesModule capabilities, pc.a_2<FinestLevel> finestProvider) {
        this.capabilities = capabilities;
        this.finestProvider = finestProvider;
    }

    public static CallFactory create(CapabilitiesModule capabilities, pc.a_2<FinestLevel> finestProvider) {
        return new CallFactory(capabilities, finestProvider);
    }

    @Override
    public final Object get() {
        return lc.d_2.e(capabilities.provideWarningLevel(finestProvider.get()));
    }
}
