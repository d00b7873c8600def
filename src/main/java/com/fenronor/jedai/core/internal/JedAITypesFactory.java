package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;

public final class JedAITypesFactory implements lc.b_2 {
    private final pc.a_2<ClusteringAlgorithm> clusteringAlgorithmProvider;
    private final pc.a_2<JedAiDatabaseHelper> helperProvider;

    private JedAITypesFactory(pc.a_2<ClusteringAlgorithm> algorithmProvider, pc.a_2<JedAiDatabaseHelper> helperProvider) {
        this.clusteringAlgorithmProvider = algorithmProvider;
        this.helperProvider = helperProvider;
    }

    public static JedAITypesFactory create(pc.a_2<ClusteringAlgorithm> algorithmProvider, pc.a_2<JedAiDatabaseHelper> helperProvider) {
        return new JedAITypesFactory(algorithmProvider, helperProvider);
    }

    @Override
    public final Object get() {
        return new ClusteringStore(this.clusteringAlgorithmProvider.get(), this.helperProvider.get());
    }
}
