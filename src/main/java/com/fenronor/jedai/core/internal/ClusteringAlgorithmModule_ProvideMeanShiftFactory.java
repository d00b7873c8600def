/*
 * Dagger factory that builds a ClusteringAlgorithmImpl_Factory object from a ClusterStore and a
 * JedAiDatabaseHelper. Both are pulled from their providers each time get runs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClusteringAlgorithmModule_ProvideMeanShiftFactory implements Factory<ClusteringAlgorithmImpl_Factory> {
  private final Provider<ClusterStore> entityStoreProvider;

  private final Provider<JedAiDatabaseHelper> helperProvider;

  private ClusteringAlgorithmModule_ProvideMeanShiftFactory(Provider<ClusterStore> entityStoreProvider, Provider<JedAiDatabaseHelper> helperProvider) {
    this.entityStoreProvider = entityStoreProvider;
    this.helperProvider = helperProvider;
  }

  public static ClusteringAlgorithmModule_ProvideMeanShiftFactory create(Provider<ClusterStore> entityStoreProvider, Provider<JedAiDatabaseHelper> helperProvider) {
    return new ClusteringAlgorithmModule_ProvideMeanShiftFactory(entityStoreProvider, helperProvider);
  }

  @Override
  public final ClusteringAlgorithmImpl_Factory get() {
    // The store is requested before the helper on every call. No null check follows because a
    // constructor result is never null, unlike the factories here that wrap a method call.
    ClusterStore entityStore = entityStoreProvider.get();
    JedAiDatabaseHelper helper = helperProvider.get();
    return new ClusteringAlgorithmImpl_Factory(entityStore, helper);
  }
}
