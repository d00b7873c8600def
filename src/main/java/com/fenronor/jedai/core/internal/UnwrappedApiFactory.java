/*
 * Dagger factory for JedAIApiInternal that returns whatever ApiUnwrapperModule.unwrappedApi
 * supplies, with a null check added.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiInternal;

public final class UnwrappedApiFactory implements dagger.internal.Factory {
    private final ApiUnwrapperModule module;

    private UnwrappedApiFactory(ApiUnwrapperModule unwrapperModule) {
        this.module = unwrapperModule;
    }

    public static UnwrappedApiFactory create(ApiUnwrapperModule unwrapperModule) {
        return new UnwrappedApiFactory(unwrapperModule);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws if unwrappedApi returns null, so injection sites always
        // receive a non-null API.
        return (JedAIApiInternal) dagger.internal.Preconditions.checkNotNullFromProvides(this.module.unwrappedApi());
    }
}
