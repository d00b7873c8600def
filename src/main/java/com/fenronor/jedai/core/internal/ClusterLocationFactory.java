/*
 * Dagger factory that supplies cluster locations: each get() pulls a fresh ClusteringAlgorithm
 * from its provider, hands it to the DataLoader module's loadClusterLocations, and returns the
 * result.
 */
package com.fenronor.jedai.core.internal;

public final class ClusterLocationFactory implements dagger.internal.Factory {
  private final DataLoader module;

  private final javax.inject.Provider<ClusteringAlgorithm> clusterProvider;

  private ClusterLocationFactory(DataLoader module, javax.inject.Provider<ClusteringAlgorithm> clusterProvider) {
    this.module = module;
    this.clusterProvider = clusterProvider;
  }

  @Override
  public final Object get() {
    // checkNotNullFromProvides throws a NullPointerException if loadClusterLocations returns null,
    // so a null never leaves this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.loadClusterLocations(clusterProvider.get()));
  }

  public static ClusterLocationFactory create(DataLoader module,
      javax.inject.Provider<ClusteringAlgorithm> clusterProvider) {
    return new ClusterLocationFactory(module, clusterProvider);
  }
}
