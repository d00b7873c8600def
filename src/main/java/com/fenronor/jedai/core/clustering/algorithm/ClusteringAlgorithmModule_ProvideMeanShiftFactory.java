/*
 * A dependency factory for the ClusteringAlgorithm binding. Each get asks the provider for a
 * ClusteringAlgorithmImpl and passes it through the module's provideMeanShift, and the result is
 * checked to be non-null before it is returned.
 */
package com.fenronor.jedai.core.clustering.algorithm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClusteringAlgorithmModule_ProvideMeanShiftFactory implements Factory {

	private final ClusteringAlgorithmModule module;
	private final Provider<ClusteringAlgorithmImpl> provider;

	private ClusteringAlgorithmModule_ProvideMeanShiftFactory(ClusteringAlgorithmModule module, Provider<ClusteringAlgorithmImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

	@Override
	public final Object get() {
        // checkNotNullFromProvides throws if provideMeanShift returns null, so get never returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideMeanShift(provider.get()));
    }

	public static ClusteringAlgorithmModule_ProvideMeanShiftFactory create(ClusteringAlgorithmModule module, Provider<ClusteringAlgorithmImpl> provider) {
        return new ClusteringAlgorithmModule_ProvideMeanShiftFactory(module, provider);
    }

}
