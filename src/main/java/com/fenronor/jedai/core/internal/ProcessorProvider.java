package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;
import com.fenronor.jedai.core.common.SystemTime;

public final class ProcessorProvider implements lc.b_2 {
    private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;
    private final pc.a_2<ClusteringAlgorithm> algorithmProvider;
    private final pc.a_2<ProcessorOptions> optionsProvider;
    private final pc.a_2<SystemTime> timeProvider;

    private ProcessorProvider(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<ClusteringAlgorithm> algorithmProvider, pc.a_2<ProcessorOptions> optionsProvider, pc.a_2<SystemTime> timeProvider) {
        this.databaseHelperProvider = databaseHelperProvider;
        this.algorithmProvider = algorithmProvider;
        this.optionsProvider = optionsProvider;
        this.timeProvider = timeProvider;
    }

    public static ProcessorProvider create(pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<ClusteringAlgorithm> algorithmProvider, pc.a_2<ProcessorOptions> optionsProvider, pc.a_2<SystemTime> timeProvider) {
        return new ProcessorProvider(databaseHelperProvider, algorithmProvider, optionsProvider, timeProvider);
    }

    @Override
    public final ProcessorContext get() {
        JedAiDatabaseHelper helper = databaseHelperProvider.get();
        ClusteringAlgorithm algorithm = algorithmProvider.get();
        // The options are requested but not passed to the context.
        optionsProvider.get();
        SystemTime time = timeProvider.get();
        return new ProcessorContext(helper, algorithm, time);
    }
}
