package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.VisitModel

/**
 * Creates [ClusteringAlgorithmModule] instances from the provided visit source.
 */
class ClusteringAlgorithmImplFactoryHolder private constructor(private val source: pc.a_2<TimeRangeSource<List<VisitModel>>>) : lc.b_2 {

    override fun get(): ClusteringAlgorithmModule {
        return ClusteringAlgorithmModule(source.get())
    }

    companion object {
        @JvmStatic
        fun create(source: pc.a_2<TimeRangeSource<List<VisitModel>>>): ClusteringAlgorithmImplFactoryHolder {
            return ClusteringAlgorithmImplFactoryHolder(source)
        }
    }
}
