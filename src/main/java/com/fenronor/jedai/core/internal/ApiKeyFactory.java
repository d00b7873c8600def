/*
 * Dagger factory that builds a HasApiKey by passing the ApiKeySource from its provider into the
 * module's provideApiKey method.
 */
package com.fenronor.jedai.core.internal;

public final class ApiKeyFactory implements dagger.internal.Factory {
    private final modules.ApiKeyModule function;
    private final javax.inject.Provider<ApiKeySource> provider;

    private ApiKeyFactory(modules.ApiKeyModule function, javax.inject.Provider<ApiKeySource> provider) {
        this.function = function;
        this.provider = provider;
    }

    public static ApiKeyFactory create(modules.ApiKeyModule function, javax.inject.Provider<ApiKeySource> provider) {
        return new ApiKeyFactory(function, provider);
    }

    @Override
    public final Object get() {
        // The source is requested from the provider on each get call, and checkNotNullFromProvides
        // throws if provideApiKey returns null, so callers never receive null.
        return (HasApiKey) dagger.internal.Preconditions.checkNotNullFromProvides(function.provideApiKey(provider.get()));
    }
}
