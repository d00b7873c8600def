package com.fenronor.jedai.core.internal

/** What NetworkOperatorTracker hands its sink: the network's name, the operator's name and its MNC and MCC. */
class PendingResult(
    val name: String,
    val operatorName: String,
    val mnc: String,
    val mcc: String,
)
