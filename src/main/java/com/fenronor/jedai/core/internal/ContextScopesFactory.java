package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ContextScopesFactory implements lc.b_2 {
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<TextTransformer> connectorProvider;
    private final pc.a_2<ScopeSet> scopesProvider;

    private ContextScopesFactory(pc.a_2<Context> contextProvider, pc.a_2<ScopeSet> scopesProvider, pc.a_2<TextTransformer> connectorProvider) {
        this.contextProvider = contextProvider;
        this.scopesProvider = scopesProvider;
        this.connectorProvider = connectorProvider;
    }

    public static ContextScopesFactory create(pc.a_2<Context> contextProvider, pc.a_2<ScopeSet> scopesProvider, pc.a_2<TextTransformer> connectorProvider) {
        return new ContextScopesFactory(contextProvider, scopesProvider, connectorProvider);
    }

    @Override
    public final Object get() {
        return new ContextScopes(this.contextProvider.get(), this.scopesProvider.get(), this.connectorProvider.get());
    }
}
