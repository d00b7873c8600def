/*
 * Dagger factory for JedAIApiInternal that calls ApiModule.api, which returns
 * JedAIApiWrapperThreadSafe.getInstance().
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiInternal;

public final class ThreadSafeApiFactory implements dagger.internal.Factory {
    private final ApiModule module;

    private ThreadSafeApiFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static ThreadSafeApiFactory create(ApiModule apiModule) {
        return new ThreadSafeApiFactory(apiModule);
    }

    @Override
    public final Object get() {
        // A null from getInstance makes checkNotNullFromProvides throw.
        return (JedAIApiInternal) dagger.internal.Preconditions.checkNotNullFromProvides(this.module.api());
    }
}
