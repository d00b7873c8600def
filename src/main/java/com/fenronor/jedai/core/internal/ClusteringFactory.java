/*
 * Dagger factory that builds a new ClusteringAlgorithm on each get. It feeds the algorithm the
 * TimeRangeSource of LocationModel lists that its provider supplies at that moment.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.LocationModel;

import java.util.List;

public final class ClusteringFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<TimeRangeSource<List<LocationModel>>> valuesProvider;

  private ClusteringFactory(javax.inject.Provider<TimeRangeSource<List<LocationModel>>> valuesProvider) {
    this.valuesProvider = valuesProvider;
  }

  @Override
  public final Object get() {
    return new ClusteringAlgorithm(valuesProvider.get());
  }

  public static ClusteringFactory create(
      javax.inject.Provider<TimeRangeSource<List<LocationModel>>> valuesProvider) {
    return new ClusteringFactory(valuesProvider);
  }
}
