package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ComponentModuleProvider implements lc.b_2 {
    private final ComponentModule module;
    private final pc.a_2<Context> contextProvider;

    private ComponentModuleProvider(ComponentModule module, pc.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ComponentModuleProvider create(ComponentModule module, pc.a_2<Context> contextProvider) {
        return new ComponentModuleProvider(module, contextProvider);
    }

    @Override
    public final TripJsonExporter get() {
        return (TripJsonExporter) lc.d_2.e(
                module.createTripJsonExporter(contextProvider.get()));
    }
}
