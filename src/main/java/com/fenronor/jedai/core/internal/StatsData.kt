package com.fenronor.jedai.core.internal

/** The stats of one time range, as a [StatsSource] answers them (StatsRangeResolver). */
interface StatsData
