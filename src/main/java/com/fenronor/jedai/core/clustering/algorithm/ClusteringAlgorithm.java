/*
 * Takes a collection of entities and a bandwidth and returns the clusters found among them.
 */
package com.fenronor.jedai.core.clustering.algorithm;

import com.fenronor.jedai.core.clustering.Clusters;
import com.fenronor.jedai.core.clustering.Entity;

import java.util.Collection;

public interface ClusteringAlgorithm {
    Clusters cluster(Collection<Entity> entities, double bandwidth);
}
