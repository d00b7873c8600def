/*
 * Resolves an activity by wrapping the trigger engine, place extractor and config provider it is
 * given into a new ResolvedActivity on every call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.algorithm.ClusteringAlgorithm;

public final class ActivityResolver {

  public final ResolvedActivity resolve(
      ClusteringAlgorithm clusteringAlgorithm,
      TriggerEngine triggerEngine, PlaceExtractor placeExtractor,
      ConfigProvider configProvider) {
    return new ResolvedActivity(triggerEngine,placeExtractor, configProvider);
  }
}
