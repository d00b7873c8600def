/*
 * Dagger factory that builds a ProcessorContext from a database helper, a clustering algorithm and
 * a time source. Instances come only from create(). Each get() calls all four providers in
 * declaration order and builds a new context, even though only three of the values reach it.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;
import com.fenronor.jedai.core.common.SystemTime;

public final class ProcessorProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider;
    private final javax.inject.Provider<ClusteringAlgorithm> algorithmProvider;
    private final javax.inject.Provider<ProcessorOptions> optionsProvider;
    private final javax.inject.Provider<SystemTime> timeProvider;

    private ProcessorProvider(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ClusteringAlgorithm> algorithmProvider, javax.inject.Provider<ProcessorOptions> optionsProvider, javax.inject.Provider<SystemTime> timeProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.algorithmProvider = algorithmProvider;
        this.optionsProvider = optionsProvider;
        this.timeProvider = timeProvider;
    }

    public static ProcessorProvider create(javax.inject.Provider<JedAiDatabaseHelper> databaseHelperProvider, javax.inject.Provider<ClusteringAlgorithm> algorithmProvider, javax.inject.Provider<ProcessorOptions> optionsProvider, javax.inject.Provider<SystemTime> timeProvider) {
        return new ProcessorProvider(databaseHelperProvider, algorithmProvider, optionsProvider, timeProvider);
    }

    @Override
    public final ProcessorContext get() {
        // Fetched eagerly; unlike the session wiring, nothing here is wrapped as lazy.
        JedAiDatabaseHelper helper = databaseHelperProvider.get();
        ClusteringAlgorithm algorithm = algorithmProvider.get();
        // The options are requested but not passed to the context.
        optionsProvider.get();
        // Because the options provider is still called first, any work done to produce options
        // runs before the time source is obtained.
        SystemTime time = timeProvider.get();
        // The constructor takes helper, algorithm and time in that order.
        return new ProcessorContext(helper, algorithm, time);
    }
}
