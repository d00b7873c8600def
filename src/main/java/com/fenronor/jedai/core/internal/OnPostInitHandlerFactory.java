/*
 * Dagger factory that builds a new PostInitHandler on each get() call from a Context, a
 * Communicator and a TextTransformer. All three come from injected providers and are passed in
 * that order.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OnPostInitHandlerFactory implements Factory<PostInitHandler> {

    private final Provider<Context> contextProvider;
    private final Provider<Communicator> communicatorProvider;
    /**
     * Despite its name, this holds the TextTransformer provider, whose value is passed as the
     * third PostInitHandler argument.
     */
    private final Provider<TextTransformer> configProvider;

    private OnPostInitHandlerFactory(Provider<Context> contextProvider, Provider<Communicator> communicatorProvider, Provider<com.fenronor.jedai.core.internal.TextTransformer> transformerProvider) {
        this.contextProvider = contextProvider;
        this.communicatorProvider = communicatorProvider;
        this.configProvider = transformerProvider;
    }

    public static OnPostInitHandlerFactory create(Provider<Context> contextProvider, Provider<Communicator> communicatorProvider, Provider<com.fenronor.jedai.core.internal.TextTransformer> transformerProvider) {
        return new OnPostInitHandlerFactory(contextProvider, communicatorProvider, transformerProvider);
    }

    @Override
    public PostInitHandler get() {
        // Each provider is queried on every call, so the handler gets whatever instances those
        // bindings currently supply.
        return new PostInitHandler(contextProvider.get(), communicatorProvider.get(), configProvider.get());
    }
}
