package com.fenronor.jedai.core.internal

/** One row of three integer columns, as [IntTripleRecordMapper] reads it from a cursor. */
class IntTripleRecord(val first: Int, val second: Int, val third: Int)
