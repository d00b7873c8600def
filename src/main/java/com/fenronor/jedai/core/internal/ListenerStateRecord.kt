package com.fenronor.jedai.core.internal

/**
 * The row [ListenerStateMapper] makes of a [ListenerStates.Snapshot]: its start and stop times (UTC and local,
 * as the Steps and Activity tables keep them), the snapshot's source, name, group and label, and two extra texts.
 */
data class ListenerStateRecord(
    val startTimestamp: Long,
    val stopTimestamp: Long,
    val startTimestampLocal: Long,
    val stopTimestampLocal: Long,
    val source: String?,
    val name: String?,
    val group: String?,
    val label: String?,
    val extendedInfo: String,
    val extraState: String
)
