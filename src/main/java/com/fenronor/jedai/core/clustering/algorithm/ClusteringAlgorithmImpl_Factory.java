/*
 * A dependency factory that builds a new ClusteringAlgorithmImpl on every get call. The factory
 * itself is one instance, created by the nested holder class on the first getInstance call.
 */
package com.fenronor.jedai.core.clustering.algorithm;

import dagger.internal.Factory;

public final class ClusteringAlgorithmImpl_Factory implements Factory {

	@Override
	public final Object get() {
        return new ClusteringAlgorithmImpl();
    }

	public static ClusteringAlgorithmImpl_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static final class InstanceHolder {

		private static final ClusteringAlgorithmImpl_Factory INSTANCE = new ClusteringAlgorithmImpl_Factory();

        private InstanceHolder() {
        }
	}

}
