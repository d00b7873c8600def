package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.LocationModel;

import java.util.List;

public final class ClusteringFactory implements lc.b_2 {
  private final pc.a_2<ValueStore<List<LocationModel>>> valuesProvider;

  private ClusteringFactory(pc.a_2<ValueStore<List<LocationModel>>> valuesProvider) {
    this.valuesProvider = valuesProvider;
  }

  @Override
  public final Object get() {
    return new ClusteringAlgorithm(valuesProvider.get());
  }

  public static ClusteringFactory create(
      pc.a_2<ValueStore<List<LocationModel>>> valuesProvider) {
    return new ClusteringFactory(valuesProvider);
  }
}
