/*
 * Supplies CurrentVisit objects to dependency injection. It pulls a clustering algorithm and a
 * database helper from their providers and passes both to the CurrentVisit constructor.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentVisitFactory implements Factory {

  private final Provider<ClusteringAlgorithm> algorithmProvider;
  private final Provider<JedAiDatabaseHelper> helperProvider;

  private CurrentVisitFactory(final Provider<ClusteringAlgorithm> algorithmProvider,
                              final Provider<JedAiDatabaseHelper> helperProvider) {
    this.algorithmProvider = algorithmProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a new CurrentVisit, and the factory caches nothing.
    return new CurrentVisit(algorithmProvider.get(), helperProvider.get());
  }

  public static CurrentVisitFactory create(final Provider<ClusteringAlgorithm> algorithmProvider,
                                           final Provider<JedAiDatabaseHelper> helperProvider) {
    // This is the only way to get a factory, since the constructor is private.
    return new CurrentVisitFactory(algorithmProvider, helperProvider);
  }
}
