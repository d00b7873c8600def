/*
 * Dagger factory that builds a new ClusteringStore on each get call. Each store is built from the
 * ClusteringAlgorithm and JedAiDatabaseHelper that the providers return at that moment.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;

public final class JedAITypesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ClusteringAlgorithm> clusteringAlgorithmProvider;
    private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

    /**
     * The parameter algorithmProvider is stored in clusteringAlgorithmProvider. Its position must
     * stay first, matching create and the ClusteringStore constructor order used in get.
     */
    private JedAITypesFactory(javax.inject.Provider<ClusteringAlgorithm> algorithmProvider, javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
        this.clusteringAlgorithmProvider = algorithmProvider;
        this.helperProvider = helperProvider;
    }

    public static JedAITypesFactory create(javax.inject.Provider<ClusteringAlgorithm> algorithmProvider, javax.inject.Provider<JedAiDatabaseHelper> helperProvider) {
        return new JedAITypesFactory(algorithmProvider, helperProvider);
    }

    @Override
    public final Object get() {
        // Both providers are read on every call, so two get calls give two separate stores.
        return new ClusteringStore(this.clusteringAlgorithmProvider.get(), this.helperProvider.get());
    }
}
