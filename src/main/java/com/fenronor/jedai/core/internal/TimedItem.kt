package com.fenronor.jedai.core.internal

/** An item that lasted some time; StatisticsUtils sums the durations. */
interface TimedItem {
    val duration: Long
}
