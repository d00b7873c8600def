/*
 * Closed set of three singleton value kinds used to tag a metric.
 */
package com.fenronor.jedai.common.stats

sealed class MetricsType {
    object String: MetricsType()
    object Decimal : MetricsType()
    object Integer : MetricsType()
}
