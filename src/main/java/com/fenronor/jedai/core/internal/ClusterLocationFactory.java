package com.fenronor.jedai.core.internal;

public final class ClusterLocationFactory implements lc.b_2 {
  private final DataLoader module;

  private final pc.a_2<ClusteringAlgorithm> clusterProvider;

  private ClusterLocationFactory(DataLoader module, pc.a_2<ClusteringAlgorithm> clusterProvider) {
    this.module = module;
    this.clusterProvider = clusterProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.loadClusterLocations(clusterProvider.get()));
  }

  public static ClusterLocationFactory create(DataLoader module,
      pc.a_2<ClusteringAlgorithm> clusterProvider) {
    return new ClusterLocationFactory(module, clusterProvider);
  }
}
