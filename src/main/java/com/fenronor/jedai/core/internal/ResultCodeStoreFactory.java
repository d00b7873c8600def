/*
 * Dagger factory that wraps the JedAiDatabaseHelper from its provider in a new ResultCodeStore on
 * every get call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultCodeStoreFactory implements Factory {
    private final Provider<JedAiDatabaseHelper> helperProvider;

    private ResultCodeStoreFactory(Provider<JedAiDatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static ResultCodeStoreFactory create(Provider<JedAiDatabaseHelper> helperProvider) {
        return new ResultCodeStoreFactory(helperProvider);
    }

    @Override
    public final Object get() {
        // The provider is asked on every call, so its scoping decides whether stores share one
        // helper.
        return new ResultCodeStore(this.helperProvider.get());
    }
}
