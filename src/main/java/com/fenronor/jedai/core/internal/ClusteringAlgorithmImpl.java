/*
 * Dagger factory that returns a new Clusters object on every get. The single factory instance is
 * created by the JVM the first time getInstance touches InstanceHolder.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.Clusters;

import dagger.internal.Factory;

public final class ClusteringAlgorithmImpl implements Factory<Clusters> {
  @Override
  public final Clusters get() {
    return new Clusters();
  }

  public static ClusteringAlgorithmImpl getInstance() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final ClusteringAlgorithmImpl INSTANCE = new ClusteringAlgorithmImpl();
  }
}
