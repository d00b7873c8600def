/*
 * Binds the ClusteringAlgorithm interface to the ClusteringAlgorithmImpl instance it is given.
 */
package com.fenronor.jedai.core.clustering.algorithm;

public class ClusteringAlgorithmModule {
    public ClusteringAlgorithm provideMeanShift(ClusteringAlgorithmImpl meanShift) {
        return meanShift;
    }
}
