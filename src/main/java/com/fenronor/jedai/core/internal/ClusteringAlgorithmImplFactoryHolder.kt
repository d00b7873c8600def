/*
 * Dagger factory that builds a new ClusteringAlgorithmModule on each get(), taking the visit
 * source from the injected Provider at that moment.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.VisitModel

/**
 * Creates [ClusteringAlgorithmModule] instances from the provided visit source.
 */
class ClusteringAlgorithmImplFactoryHolder private constructor(private val source: javax.inject.Provider<TimeRangeSource<List<VisitModel>>>) : dagger.internal.Factory<ClusteringAlgorithmModule> {

    /**
     * source.get() is called again on every get(), so whether modules share one source depends on
     * the provider's scope.
     */
    override fun get(): ClusteringAlgorithmModule {
        return ClusteringAlgorithmModule(source.get())
    }

    companion object {
        /**
         * The constructor is private, so this static create is the way to obtain the factory,
         * including from Java callers.
         */
        @JvmStatic
        fun create(source: javax.inject.Provider<TimeRangeSource<List<VisitModel>>>): ClusteringAlgorithmImplFactoryHolder {
            return ClusteringAlgorithmImplFactoryHolder(source)
        }
    }
}
