package com.fenronor.jedai.core.internal;

public final class ApiKeyFactory implements lc.b_2 {
    private final modules.ApiKeyModule function;
    private final pc.a_2<ApiKeySource> provider;

    private ApiKeyFactory(modules.ApiKeyModule function, pc.a_2<ApiKeySource> provider) {
        this.function = function;
        this.provider = provider;
    }

    public static ApiKeyFactory create(modules.ApiKeyModule function, pc.a_2<ApiKeySource> provider) {
        return new ApiKeyFactory(function, provider);
    }

    @Override
    public final Object get() {
        return (HasApiKey) lc.d_2.e(function.provideApiKey(provider.get()));
    }
}
