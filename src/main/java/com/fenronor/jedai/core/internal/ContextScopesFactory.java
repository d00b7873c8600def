/*
 * Dagger factory for ContextScopes. Each get call builds a new instance from the current values of
 * three providers: an Android Context, a ScopeSet and a TextTransformer.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ContextScopesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<TextTransformer> connectorProvider;
    private final javax.inject.Provider<ScopeSet> scopesProvider;

    /**
     * The parameter order is context, scopes, connector, unlike the field declaration order.
     * create and get follow this same order, which is also the order of the ContextScopes
     * constructor.
     */
    private ContextScopesFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ScopeSet> scopesProvider, javax.inject.Provider<TextTransformer> connectorProvider) {
        this.contextProvider = contextProvider;
        this.scopesProvider = scopesProvider;
        this.connectorProvider = connectorProvider;
    }

    public static ContextScopesFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ScopeSet> scopesProvider, javax.inject.Provider<TextTransformer> connectorProvider) {
        return new ContextScopesFactory(contextProvider, scopesProvider, connectorProvider);
    }

    @Override
    public final Object get() {
        // Every provider is read on each call, so a new ContextScopes is built every time,
        // whatever scope the inputs have.
        return new ContextScopes(this.contextProvider.get(), this.scopesProvider.get(), this.connectorProvider.get());
    }
}
