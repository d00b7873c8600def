package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.ActivityModel

/** Activities stored between two timestamps (ms), as [ClusteringAlgorithmImpl_Factory] reads them. */
interface ActivityProvider {
    fun getActivities(fromTs: Long, toTs: Long): List<ActivityModel>
}
