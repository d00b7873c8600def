/*
 * Dagger factory that builds a ThreadPoolJoiner from a JedAiDatabaseHelper and a ServiceClient.
 * Both are pulled from injected providers on every get() call, and each call creates a new joiner.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JoinThreadPoolFactory implements Factory<ThreadPoolJoiner> {

    private final Provider<JedAiDatabaseHelper> HelperProvider;
    private final Provider<ServiceClient> ClientProvider;

    private JoinThreadPoolFactory(Provider<JedAiDatabaseHelper> helperProvider, Provider<ServiceClient> clientProvider) {
        HelperProvider = helperProvider;
        ClientProvider = clientProvider;
    }

    public static JoinThreadPoolFactory create(Provider<JedAiDatabaseHelper> helperProvider, Provider<ServiceClient> clientProvider) {
        return new JoinThreadPoolFactory(helperProvider, clientProvider);
    }

    @Override
    public ThreadPoolJoiner get() {
        // The argument order must match the ThreadPoolJoiner constructor: the database helper
        // first, then the client.
        return new ThreadPoolJoiner(HelperProvider.get(), ClientProvider.get());
    }
}
